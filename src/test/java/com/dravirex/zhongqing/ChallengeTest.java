/*
 * Drives the challenge screen end to end in its arena, level and robot modes. Each test logs in,
 * opens the screen with a mode number, starts a fight from a list row and answers through the
 * option list. The helpers share one pattern: a click records an intent, getNextStartedActivity
 * pops it, and start brings the next screen up, so each intent must be popped before the next one
 * is read. After the result screen, each test checks the rows the server stored and the list or
 * ranking it then shows. The tall screen qualifier gives the lists room to lay out more rows,
 * which the lookups by adapter position and child index rely on.
 */
package com.dravirex.zhongqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravirex.zhongqing.activity.CommenIntroduceActivity;
import com.dravirex.zhongqing.activity.ExerciseChallengeDetailActivity;
import com.dravirex.zhongqing.activity.FightingResultActivity;
import com.dravirex.zhongqing.activity.GongLeiFightingActivity;
import com.dravirex.zhongqing.activity.RankingListActivity;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** S23: the challenge screen's three modes (arena, levels, versus robot) from list to result. */
@Config(qualifiers = "h2000dp")
public class ChallengeTest extends AppTestBase {

    /** Logs zhangsan in and opens the challenge screen in the given mode. */
    private Activity challenges(int type) throws Exception {
        // The mode goes in the "type" extra: the tests use 0 for arenas, 1 for levels and 2 for
        // robot matches.
        Activity login = login("zhangsan", "123456");
        await(login::isFinishing);
        // Popping the home screen's intent here matters. Without it, the first
        // getNextStartedActivity on the challenge screen would return the home screen instead of
        // what that screen started.
        shadowOf(login).getNextStartedActivity(); // the home screen; started intents are kept app-wide
        return start(new Intent(RuntimeEnvironment.getApplication(), ExerciseChallengeDetailActivity.class).putExtra("type", type));
    }

    private static RecyclerView list(Activity a) {
        // The list sits inside the custom pull-to-refresh layout and is reached through its
        // getter.
        return ((Pull2RefreshLayout) a.findViewById(R.id.p2rl)).getmRv();
    }

    /** Whether the lock of the level cell at grid position (1 = first level, after the header) shows. */
    private static boolean locked(Activity a, int position) {
        // The position must be bound or this fails with a null view holder. The header takes
        // position 0, so level n is at position n.
        return list(a).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_lock).isShown();
    }

    /** The list row holding the given text. */
    private static View row(Activity a, String text) {
        // Climbs from the matched text view to the list's direct child, so a click hits the whole
        // row. The text must be on screen, because a null match fails at getParent.
        View v = findText(list(a), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Starts what the activity started last and waits until the question with the given title shows. */
    private static GongLeiFightingActivity fight(Activity from, String title) throws Exception {
        // Pops the last started intent, so this must be called right after the click that opened
        // the fight.
        GongLeiFightingActivity fight = start(shadowOf(from).getNextStartedActivity());
        // Polls until the title contains the given part, which also shows that the questions have
        // loaded.
        await(() -> ((TextView) fight.findViewById(R.id.tv_question_title)).getText().toString().contains(title));
        return fight;
    }

    /** Ticks the options (0 = A) of the current question and confirms. */
    private static void answer(Activity fight, int... options) throws Exception {
        RecyclerView rv = (RecyclerView) fight.findViewById(R.id.rv);
        // The child index equals the option index only while every option is laid out, so option 0
        // is the first child.
        for (int option : options) {
            rv.getChildAt(option).performClick();
        }
        // The footer confirms the answer. Idling the main looper then runs whatever the click
        // posted, such as moving to the next question or finishing.
        fight.findViewById(R.id.tv_foot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject last(JsonArray rows) {
        // Submissions are appended, so the last row is the one the latest submission stored.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void levelPassedWithAllAnswersRightUnlocksTheNext() throws Exception {
        Activity levels = challenges(1);
        await(() -> findText(levels.getWindow().getDecorView(), "初出茅庐") != null);
        // Position 2 is the second level, which is locked before any pass.
        assertTrue(locked(levels, 2));
        // the rules screen gets the rule the stand-in sent
        levels.findViewById(R.id.rl_headed_right_first).performClick();
        Intent rules = shadowOf(levels).getNextStartedActivity();
        assertEquals(CommenIntroduceActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("在限定时间内全部答对即可闯过本关，并解锁下一关。", rules.getStringExtra("content"));
        assertNotNull(findText(start(rules).getWindow().getDecorView(), "答题闯关规则说明"));
        // a locked level opens nothing
        list(levels).findViewHolderForAdapterPosition(2).itemView.performClick();
        // A null here shows that the click on a locked cell started nothing.
        assertNull(shadowOf(levels).getNextStartedActivity());

        list(levels).findViewHolderForAdapterPosition(1).itemView.performClick();
        GongLeiFightingActivity fight = fight(levels, "中华人民共和国成立于哪一年");
        // the level's 5 minutes count down in the header
        assertEquals("05:00", fight.getmHead().mTvRightText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("04:59", fight.getmHead().mTvRightText.getText().toString());
        // Option B for the first question and A for the second are both right, as the pass below
        // shows.
        answer(fight, 1);
        answer(fight, 0);
        await(fight::isFinishing);
        assertEquals("闯关成功", text(result(fight), R.id.tv_result));
        // The level list refreshes by itself after the fight, so the test polls until the second
        // level's lock goes.
        await(() -> !locked(levels, 2));
        assertTrue(locked(levels, 3));
        assertTrue(last(server.rows("guanQiaResults")).get("passed").getAsBoolean());
        // the level ranking: zhangsan alone has played, both questions of the first of three levels right
        levels.findViewById(R.id.tv_header_rank).performClick();
        Activity ranking = start(shadowOf(levels).getNextStartedActivity());
        await(() -> rankRow(ranking, 0) != null);
        assertEquals("张三", text(rankRow(ranking, 0), R.id.tv_name));
        assertEquals("正确率 33%", text(rankRow(ranking, 0), R.id.tv_company));
        // Only the logged-in student has played, so the ranking has no second row.
        assertNull(rankRow(ranking, 1));
    }

    /** The result screen the finished fight started. */
    private static Activity result(Activity fight) throws Exception {
        // Checking the class before starting makes a wrong screen fail with a clear mismatch, not
        // a cast error.
        Intent result = shadowOf(fight).getNextStartedActivity();
        assertEquals(FightingResultActivity.class.getName(), result.getComponent().getClassName());
        return start(result);
    }

    private static String text(Object screenOrRow, int id) {
        // Accepts an activity, searched from its decor view, or any view such as a list row.
        View row = screenOrRow instanceof Activity ? ((Activity) screenOrRow).getWindow().getDecorView() : (View) screenOrRow;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row of the ranking list, or null. */
    private static View rankRow(Activity ranking, int position) {
        RecyclerView rv = (RecyclerView) ranking.findViewById(R.id.rv);
        // Returns null before the adapter is set while data loads, and for a position not laid
        // out, so callers can poll on it.
        return rv.getAdapter() == null ? null : rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void arenaSubmissionEntersTheRanking() throws Exception {
        // Waiting for the count line shows that the arena list and its participant count have
        // loaded.
        Activity arenas = challenges(0);
        await(() -> findText(arenas.getWindow().getDecorView(), "共有3题,已有1人参与") != null);
        // not joined yet: the ranking stays closed
        row(arenas, "党史知识擂台").findViewById(R.id.tv_rank).performClick();
        assertEquals("您还没有参加攻擂", ShadowToast.getTextOfLatestToast());
        // The toast path starts no activity.
        assertNull(shadowOf(arenas).getNextStartedActivity());

        row(arenas, "党史知识擂台").findViewById(R.id.tv_start).performClick();
        GongLeiFightingActivity fight = fight(arenas, "第一次全国代表大会");
        // the arena counts the time up
        assertEquals("00:00", fight.getmHead().mTvRightText.getText().toString());
        answer(fight, 1);
        answer(fight, 0);
        // The third question takes several options, so A, B and D are ticked before confirming.
        answer(fight, 0, 1, 3);
        await(fight::isFinishing);
        Activity result = result(fight);
        assertEquals("正确率 100%", text(result, R.id.tv_result));
        // With only one earlier participant, a better score ranks first and beats all others.
        assertEquals("当前排名第1名, 击败了100%的对手", text(result, R.id.tv_detail));
        // The participant count goes from 1 to 2 once the submission is stored.
        await(() -> findText(arenas.getWindow().getDecorView(), "共有3题,已有2人参与") != null);
        row(arenas, "党史知识擂台").findViewById(R.id.tv_rank).performClick();
        Intent rankingIntent = shadowOf(arenas).getNextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), rankingIntent.getComponent().getClassName());
        // all three right beats wangming's seeded two right
        Activity ranking = start(rankingIntent);
        // Waits for the second row, since both participants must be listed before reading them.
        await(() -> rankRow(ranking, 1) != null);
        assertEquals("我的排名: 第1名, 击败了100%的对手", text(ranking, R.id.tv_my_rank));
        assertEquals("张三", text(rankRow(ranking, 0), R.id.tv_name));
        assertEquals("王明", text(rankRow(ranking, 1), R.id.tv_name));
        // Two right out of three questions shows as 66%, so the percentage is cut down rather than
        // rounded.
        assertEquals("正确率 66%", text(rankRow(ranking, 1), R.id.tv_company));
        JsonObject mine = last(server.rows("leitaiResults"));
        // Student id 1 is the logged-in user.
        assertEquals(1, mine.get("studentId").getAsInt());
        assertEquals(3, mine.get("rightCount").getAsInt());
    }

    @Test
    public void robotResultComparesBothSidesScores() throws Exception {
        Activity robots = challenges(2);
        await(() -> findText(list(robots), "困难") != null);
        row(robots, "困难").findViewById(R.id.tv_start).performClick();
        GongLeiFightingActivity fight = fight(robots, "中华人民共和国成立于哪一年");
        // The robot round gives 10 seconds per question, counting down.
        assertEquals("00:10", fight.getmHead().mTvRightText.getText().toString());
        // right answer, then the robot (always right at this level) answers at once from the pop-up
        answer(fight, 1);
        // Each right answer is worth 10 points: one right gives 10 here, and two right give the
        // robot 20 at the end.
        assertEquals("10", ((TextView) fight.findViewById(R.id.tv_user_score)).getText().toString());
        // After an answer, a pop-up window offers the next question. Its button is reached through
        // the application's latest pop-up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_next_page).performClick();
        // One second of looper time lets the robot's immediate answer and the switch to the next
        // question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ((TextView) fight.findViewById(R.id.tv_question_title)).getText().toString().contains("改革开放"));
        assertEquals("10", ((TextView) fight.findViewById(R.id.tv_computer_score)).getText().toString());
        // wrong answer, then the robot answers when its 3 seconds run out
        answer(fight, 1);
        // Five seconds covers the robot's 3-second wait, after which the match ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(fight::isFinishing);
        Activity result = result(fight);
        // 10 against 20 is a loss, stored as "lose" with right counts 1 and 2.
        assertEquals("你输了", text(result, R.id.tv_result));
        assertTrue(text(result, R.id.tv_detail).startsWith("我的得分 10, 用时 "));
        assertTrue(text(result, R.id.tv_detail).contains("电脑得分 20, "));
        JsonObject stored = last(server.rows("robotResults"));
        assertEquals(1, stored.get("myRightCount").getAsInt());
        assertEquals(2, stored.get("machineRightCount").getAsInt());
        assertEquals("lose", stored.get("result").getAsString());
    }

    @Test
    public void leavingOrRunningOutOfTimeSubmitsTheLevelWithoutUnlocking() throws Exception {
        Activity levels = challenges(1);
        await(() -> findText(levels.getWindow().getDecorView(), "初出茅庐") != null);
        // time runs out after one wrong answer: the level is submitted as it stands
        list(levels).findViewHolderForAdapterPosition(1).itemView.performClick();
        GongLeiFightingActivity fight = fight(levels, "中华人民共和国成立于哪一年");
        // Option A is wrong for the first question, so nothing is right when the clock runs out.
        answer(fight, 0);
        // 301 seconds passes the 5-minute limit by one second, which ends the fight without any
        // confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        await(fight::isFinishing);
        assertEquals(FightingResultActivity.class.getName(), shadowOf(fight).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, last(server.rows("guanQiaResults")).get("rightCount").getAsInt());
        // leaving by the header's back asks first, then submits the one right answer
        list(levels).findViewHolderForAdapterPosition(1).itemView.performClick();
        GongLeiFightingActivity again = fight(levels, "中华人民共和国成立于哪一年");
        answer(again, 1);
        // The header's left button asks before leaving. The fight keeps running until the dialog's
        // positive button is pressed.
        again.getmHead().mRlLeftFirst.performClick();
        assertFalse(again.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
        JsonObject stored = last(server.rows("guanQiaResults"));
        assertEquals(1, stored.get("rightCount").getAsInt());
        assertFalse(stored.get("passed").getAsBoolean());
        // There is one stored row per attempt: the timed-out one and the abandoned one.
        assertEquals(2, server.rows("guanQiaResults").size());
        // Neither attempt passed, so the second level stays locked.
        assertTrue(locked(levels, 2));
    }
}
