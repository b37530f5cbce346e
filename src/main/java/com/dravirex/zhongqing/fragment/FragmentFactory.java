/*
 * A lazily created singleton that hands out the home tab fragments by position. For positions 1
 * and 3, the instance is kept under a soft reference and reused until the garbage collector clears
 * it. For positions 0 and 2, a new instance is built on every call, and any other position yields
 * null.
 */
package com.dravirex.zhongqing.fragment;

import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.fragment.dravirex.IndexMyCourseFragment;
import com.dravirex.zhongqing.fragment.dravirex.IndexNewFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    public static final int FRAGMENT_ORDER_PET_KEEPER_NOW = 0;
    public static final int FRAGMENT__ORDER_PET_KEEPER_HIS = 1;
    public static final int FRAGMENT_TAB0 = 0;
    public static final int FRAGMENT_TAB1 = 1;
    public static final int FRAGMENT_TAB2 = 2;
    public static final int FRAGMENT_TAB3 = 3;
    public static final int FRAGMENT_TAB4 = 4;


    public static final Map<Integer, BaseFragment> homeTabMap = new HashMap<>();
    public static final Map<Integer, BaseFragment> orderListMap = new HashMap<>();

    /**
     * Soft references let the collector drop cached tabs under memory pressure; the next call then
     * simply builds a new one.
     */
    private final HashMap<Integer, SoftReference<BaseFragment>> fragmentMap = new HashMap<>();

    private static FragmentFactory fragmentFactory;

    private FragmentFactory() {
    }

    /**
     * The instance is created on the first call and returned on every call after that.
     */
    public static FragmentFactory getFragmentFactory() {
        if (fragmentFactory == null) {
            fragmentFactory = new FragmentFactory();
        }
        return fragmentFactory;
    }


    /**
     * 复用Fragment，第一个和第三个标签页每次重新创建
     */
    public final BaseFragment getHomeTabFragment(int position) {

        // A missing entry and a cleared reference both leave baseFragment null, and in either case
        // a new fragment is created.
        SoftReference<BaseFragment> baseFragmentSoftReference=fragmentMap.get(position);
        BaseFragment baseFragment = null;
        if (baseFragmentSoftReference!=null)

            baseFragment =baseFragmentSoftReference.get();

        if (baseFragment == null) {

            // A position outside 0 to 3 matches no case, so null is returned.
            switch (position) {
                case FRAGMENT_TAB0:

                    baseFragment = new IndexNewFragment();
                    break;
                case FRAGMENT_TAB1:
                    baseFragment = new IndexCourseCenterFragment();
                    break;
                case FRAGMENT_TAB2:
                    baseFragment = new IndexMyCourseFragment();
                    break;
                case FRAGMENT_TAB3:
                    baseFragment = new IndexMineFragment();
                    break;

            }
            // For example, asking for position 1 twice returns the same IndexCourseCenterFragment
            // while its reference lives, but asking for position 0 twice gives two different
            // IndexNewFragment objects.
            if (position!=FRAGMENT_TAB2&&position!=FRAGMENT_TAB0){
                fragmentMap.put(position, new SoftReference<BaseFragment>(baseFragment));
            }
        }


        return baseFragment;
    }
}
