// Stand-in for the media picker library's selectable media item.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private String mediaName;
    private long duration;
    private boolean checked;

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getMediaName() { return mediaName; }

    public void setMediaName(String mediaName) { this.mediaName = mediaName; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
