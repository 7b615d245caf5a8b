/*
 * A plain data holder for one recorded change to a user: a kind code, the new value, the user id,
 * a pending flag and a timestamp string. UserUpdateRecorder fills it through the setters after the
 * no-argument constructor.
 */
package app.online;

public class UserUpdateEvent {
    private int kind ;
    private String value ;
    private int userId ;
    /**
     * Stays false with the no-argument constructor until setPending is called.
     */
    private boolean pending = false ;
    /**
     * Kept as text; UserUpdateRecorder stores the decimal count of milliseconds.
     */
    private String timestamp ;

    public UserUpdateEvent(){}

    public UserUpdateEvent(Long localId, int kind, String value, int userId, boolean pending, String timestamp){
        this.kind = kind ;
        this.value = value ;
        this.userId = userId ;
        this.pending = pending ;
        this.timestamp = timestamp ;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isPending() {
        return pending;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
