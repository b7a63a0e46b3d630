package deps;

/**
 * The app's shared services, made once by AppState.createHolder and handed out by
 * AppServices.sharedService. Each slot holds the instance that the creator sets; the views cast it
 * to the type they need. Some services are read under more than one name (the comments controller
 * as controller, commentsController, comments,
 * playbackSettings, playbackStatus and playbackComponent, the media session as session, mediaSession and
 * primary, the video info loader as infoLoader and videoInfoLoader), so the creator sets each of
 * those names to the same instance.
 */
public final class DependencyHolder {
    public Object controller;
    public Object commentsController;
    public Object favorites;
    public Object lists;
    public Object observers;
    public Object observerRegistry;
    public Object infoLoader;
    public Object videoInfoLoader;
    public Object session;
    public Object mediaSession;
    public Object mediaHelper;
    public Object streamHelper;
    public Object playback;
    public Object playbackService;
    public Object playbackStatus;
    public Object searchController;
    public Object downloader;
    public Object service;
    public Object sourceModule;
    public Object sourceProvider;
    public Object comments;
    public Object playbackSettings;
    public Object playbackComponent;
    public Object primary;
    public Object queue;
    public Object player;
    public Object playlists;
    public Object registry;
    public Object services;
    public Object stash;
    public Object watchLater;
}
