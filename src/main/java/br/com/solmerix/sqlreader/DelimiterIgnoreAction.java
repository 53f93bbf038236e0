/*
 * When the text ends in start, reads through end without running other actions. It returns
 * everything before end, start included, as one statement, or null if input ends first.
 */
package br.com.solmerix.sqlreader;

class DelimiterIgnoreAction implements Action {
  
  private final Keyword start;
  
  private final Keyword end;
  
  private DelimiterIgnoreAction(Keyword start, Keyword end) {
    this.start = start;
    this.end = end;
  }

  public static DelimiterIgnoreAction of(Keyword start, Keyword end) {
    return new DelimiterIgnoreAction(start, end);
  }

  @Override
  public String execute(Buffer buffer) {
    String res = null;
    if (start.matches(buffer)) {
      res = buffer.getUntil(end);
    }
    return res;
  }

}
