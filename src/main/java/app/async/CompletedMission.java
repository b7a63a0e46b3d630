package app.async;

/**
 * A finished download, as the database keeps it once its {@link ActiveMission} has written the
 * whole file.
 */
public final class CompletedMission extends Mission {

    public CompletedMission(ActiveMission mission) {
        this.id = mission.id;
        this.source = mission.source;
        this.storage = mission.storage;
        this.length = mission.getLength();
        this.timestamp = mission.timestamp;
        this.kind = mission.kind;
    }
}
