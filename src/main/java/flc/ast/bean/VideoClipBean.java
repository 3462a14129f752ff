package flc.ast.bean;

/**
 * Wraps a single path string for one video clip; the public field can be reassigned after
 * construction.
 */
public class VideoClipBean {
    public String path;

    public VideoClipBean(String path) {
        this.path = path;
    }
}
