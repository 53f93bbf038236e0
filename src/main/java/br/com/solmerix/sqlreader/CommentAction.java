/*
 * Drops comments from statement text. Once the text ends in the start marker, the marker is
 * deleted and raw input is skipped through the end marker, or through a line break for line
 * comments.
 */
package br.com.solmerix.sqlreader;

import java.util.Arrays;

class CommentAction implements Action {

  private final Keyword start;
  
  private final Keyword[] end;
  
  private CommentAction(Keyword start, Keyword... end) {
    this.start = start;
    this.end = end;
  }
  
  public static CommentAction delimitedBy(String start) {
    return new CommentAction(Keyword.of(start), Keyword.lineSeparator());
  }
  
  public static CommentAction delimitedBy(String start, String end) {
    return new CommentAction(Keyword.of(start), Keyword.of(end));
  }
  
  @Override
  public String execute(Buffer buffer) {
    if (start.matches(buffer)) {
      buffer.delete(start).skipOver(end).add(' ');
    }
    return null;
  }

  @Override
  public String toString() {
    return "CommentAction(" + start + "," + Arrays.toString(end) + ")";
  }
  
}
