package rx.subscriptions;

import app.core.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import reactive.Subscription;

public final class CompositeSubscription implements Subscription {

    /**
     * Subscription được lưu trữ một cách nội bộ. 
     * Biến được đặt là HashSet
     */
    public HashSet subscriptions;

    /**
     * Có bị huỷ hay không. 
     * Có từ khoá volatile
     */
    public volatile boolean unsubscribed = false;

    /**
     * Tạo mới 1 CompositeSubscription
     */
    public CompositeSubscription() {
    }

    /**
     * Trường hợp sẽ không làm gì:
     * <li>HashSet subscription hiện tại bằng null</li>
     * <li>HashSet subscription hiện tại không chứa subscription đã truyền vào</li>
     * </br>
     *
     * @param s
     *            Subscription đang được truyền vào để remove
     */
    public void remove(final Subscription s) {
        // Unlocked read of the volatile flag so removal after unsubscribe costs no lock. The check
        // is repeated under the lock.
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // Only a subscription that was actually in the set gets unsubscribed. Unknown or
            // duplicate removals do nothing.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            //Nếu xoá thành công khi đấy cần gọi tới hàm unsubscribe
            s.unsubscribe();
        }
    }

    /**
     * Subscription đã bị huỷ hay chưa
     * tìm hiểu giá trị boolean của unsubscribed.
     * Nếu trường hợp trên là false thì trả về false, không thì trả về true
     * @return Subscription bị huỷ?
     */
    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Thêm Subscription
     * @param s
     */
    public void add(final Subscription s) {
        //kiểm tra s.isUnsubscribed(), nếu trả về true
        //--> break out of function
        if (s.isUnsubscribed())
            return;

        //kiểm tra biến boolean unsubscribed, nếu trả về true
        //--> break out of if
        //Mục đích là sẽ thêm một Subcription khi CompositeSubscription chưa bị huỷ.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    // The set is created on first add with capacity 4. It stays null for a
                    // composite that never receives anything.
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        //Nếu đã bị unsubscribed, subscription được truyền vào để add
        //sẽ bị unsubscribe
        s.unsubscribe();

    }
    
    /**
     * Huỷ CompositeSubscription
     */
    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        HashSet<Subscription> subs = null;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            // Setting the flag and detaching the set under the lock gives exactly one caller the
            // children. Adds made after this point unsubscribe immediately.
            unsubscribed = true;
            subs = subscriptions;
            //gán bằng null rồi
            subscriptions = null;
        }
        // we will only get here once
        if (subs != null) {
            
            List<Throwable> es = null;
            //Các Subscription bên trong CompositeSubscription được truyền
            //đến Subscription subs, thì sẽ gọi tới hàm unsubscribe
            for (Subscription s : subs) {
                // Every child is unsubscribed even if earlier ones throw. Failures are collected
                // and not rethrown one at a time.
                try {
                    s.unsubscribe();
                } catch (Throwable e) {
                    if (es == null) {
                        es = new ArrayList<Throwable>();
                    }
                    es.add(e);
                }
            }

          // es is still null when no child failed.
          PreferenceStore.throwIfAny(es);
        }
    }
}
