package app.ui3;

/**
 * The floating queue's listener in the presenter's item-state listeners: the queue controller adds
 * it on attach and removes it on detach; a load that starts reads each one, and it takes no call.
 */
public final class QueueItemListener {
}
