/*
 * Draws an answer-card grid where each cell shows its question number counted from 1, cells whose
 * index is in biaojis show a mark image, and cells in question_num get a green rounded background.
 * Setnum supplies both lists and the popup; setPosition supplies the listener, and mCardRL,
 * mCardImg and mCardText must be set before any cell is clicked. A click dismisses the popup,
 * restyles those three views and reports the index with whether it is in biaojis.
 */
package com.dravirex.zhongqing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravirex.zhongqing.R;

import java.util.List;

public class CardAdapter extends mBaseAdapter<String> {
    public RelativeLayout mCardRL;
    public ImageView mCardImg;
    public TextView mCardText;
    //标记多相填空题显示
    private boolean isbiaoji =false;
    private List<Integer>biaojis;
    private List<Integer>question_num;
    ViewHolder mViewHolder=null;
    Context con;
    private int d;
    private int tihao;
    private PopupWindow mPopupWindows;
    public CardAdapter(Context con, List<String> list) {
        super(con, list);
        this.con = con;


    }
    //添加答题情况背景数据
    public void Setnum(int num1,List<Integer>question_num,List<Integer>biaoji,PopupWindow popupWindow) {
        this.d = num1;
        this.question_num =question_num;
        this.biaojis = biaoji;
        mPopupWindows=popupWindow;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 显示的View
        if (convertView == null) {
             mViewHolder=new ViewHolder();
            convertView = mViewHolder.view;
            convertView.setTag(mViewHolder);
        }
        // The holder is read from the tag so a recycled view reuses its child lookups.
        mViewHolder = (ViewHolder) convertView.getTag();
        mViewHolder.tex.setText((position + 1) + "");
        // Restores the visibility and background captured when the holder was built, so a recycled
        // cell does not keep another cell's mark or green background.
        mViewHolder.img.setVisibility(mViewHolder.imgVisibility);
        mViewHolder.tex.setBackgroundDrawable(mViewHolder.texBackground);
        // A fresh listener each bind captures this cell's position; mViewHolder in it is the
        // field, which points to the last holder bound.
        mViewHolder.tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("==============", "===============" + mViewHolder.img.getVisibility() + "==8");
                if (biaojis != null) {
                    // With biaojis [2, 5], clicking the cell labelled 6 reports (5, true).
                    if (biaojis.contains(position)) {
                        isbiaoji = true;
                    } else {
                        isbiaoji = false;
                    }
                }

                mPopupWindows.dismiss();
                mCardRL.setBackgroundColor(con.getResources().getColor(R.color.white));
                mCardImg.setImageResource(R.mipmap.my_exam_cade_black);
                mCardText.setTextColor(con.getResources().getColor(R.color.color_black_505050));
                positione.getPosition(position,isbiaoji);
            }
        });
        if (biaojis != null) {
            // Shows the mark if position equals any entry, overriding the visibility restored
            // above.
            for (int i = 0; i < biaojis.size(); i++) {

                Log.i("----------------------", "biaojis.get(i)=" + String.valueOf(biaojis.get(i)));

                if (position == biaojis.get(i)) {
                    mViewHolder.img.setVisibility(View.VISIBLE);
                }

            }

            if (position == 3) {
                Log.i("==============", "===============" + mViewHolder.img.getVisibility() + "==8");
            }

        }
        if (question_num != null) {
            Log.i("", "--------------------" + question_num.size() + "====position==" + position);
            for (int j = 0; j < question_num.size(); j++) {
                // The green background replaces the restored default for answered cells.
                if (position == question_num.get(j)) {
                    Log.i("", "--------------------" + String.valueOf(question_num.get(j)));
                    mViewHolder.tex.setBackgroundResource(R.drawable.round_bg_creamy_green_style);
                }

            }

        }




        return convertView;
    }

    /**
     * Registers the receiver of cell clicks, which onClick calls without a check.
     */
    public void setPosition(Position position) {
        this.positione = position;
    }

    private Position positione;
    public interface Position {
        void getPosition(int position,boolean isbiaoji);
    }
    class ViewHolder{
        public View view;
        public TextView tex;
        public ImageView img;
        public int imgVisibility;
        public Drawable texBackground;
        /**
         * Inflates the card layout and stores the mark image's visibility and the text's
         * background as the defaults restored on every bind.
         */
        public ViewHolder(){

            view=inflater.inflate(R.layout.card,null);
            tex=(TextView)view.findViewById(R.id.card_textView);
            img=(ImageView)view.findViewById(R.id.card_biaoji_Image);
            imgVisibility=img.getVisibility();
            texBackground=tex.getBackground();

        }
    }
}
