/*
 * Adds the non-null head, body and foot fragments of a page to its containers in one fragment
 * transaction. The head goes through FragmentLinker.add and the other two through a plain add.
 */
package com.dravirex.zhongqing.interfaceentity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentLinker;
import android.support.v4.app.FragmentTransaction;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.interfacecommen.ILink;

/**
 * ILink 的实现: 把非空的头部、主体、底部 Fragment 分别放入 base_head、base_body、base_foot;
 * 头部多为 Head 的匿名子类, 经 FragmentLinker 加入
 */
public class FirstLink implements ILink {

    @Override
    public void link(Fragment fragment, Fragment fragment2, Fragment fragment3, Activity activity) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            FragmentLinker.add(transaction, R.id.base_head, fragment);
        }
        if (fragment2 != null) {
            transaction.add(R.id.base_body, fragment2);
        }
        if (fragment3 != null) {
            transaction.add(R.id.base_foot, fragment3);
        }
        // All adds go out in one commit, and with all three fragments null an empty transaction is
        // still committed.
        transaction.commit();
    }
}
