/*
 * Describes one video entry by name, path, a time string and a numeric duration, plus a checked
 * flag. The constructor takes them in the order name, path, checked, time, duration, which differs
 * from the field order, so callers must match the parameters.
 */
package flc.ast.bean;

public class SelectedVideoBean {
    public String name;
    public String path;
    public boolean checked;
    public String time;
    public long duration;

    public SelectedVideoBean(String name, String path, boolean checked, String time, long duration) {
        this.name = name;
        this.path = path;
        this.checked = checked;
        this.time = time;
        this.duration = duration;
    }
}
