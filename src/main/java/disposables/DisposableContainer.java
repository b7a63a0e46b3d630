package disposables;

/**
 * Container contract; in CompositeDisposable, delete also disposes what remove only unlinks.
 */
public interface DisposableContainer {
    public boolean add(Disposable disposable);

    public boolean delete(Disposable disposable);

    public boolean remove(Disposable disposable);
}
