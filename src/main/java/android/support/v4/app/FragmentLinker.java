package android.support.v4.app;

/**
 * Adds a fragment to a container as FragmentTransaction.add does, without support-fragment 28's
 * refusal of classes that could not be recreated from saved state: the app's heads are anonymous
 * subclasses of Head, and BaseActivity never lets the framework restore fragments (it passes null
 * to super.onCreate), so they are always created anew.
 */
public final class FragmentLinker {

    private FragmentLinker() {
    }

    public static void add(FragmentTransaction transaction, int containerViewId, Fragment fragment) {
        BackStackRecord record = (BackStackRecord) transaction;
        fragment.mFragmentManager = record.mManager;
        fragment.mContainerId = fragment.mFragmentId = containerViewId;
        record.addOp(new BackStackRecord.Op(BackStackRecord.OP_ADD, fragment));
    }
}
