package flc.ast.adapter;

/**
 * The text colour list: the subtitle colour list under another name.
 */
public class ColorAdapter extends VideoSubtitleAdapter {
}
