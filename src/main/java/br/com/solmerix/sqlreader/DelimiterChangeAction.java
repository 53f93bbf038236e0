package br.com.solmerix.sqlreader;

class DelimiterChangeAction implements Action {

  private final StatementAction action;
  
  private final Keyword keyword;
  
  private DelimiterChangeAction(StatementAction action, Keyword keyword) {
    this.action = action;
    this.keyword = keyword;
  }

  public static DelimiterChangeAction of(StatementAction action, String keyword) {
    return new DelimiterChangeAction(action, Keyword.of(keyword));
  }

  @Override
  public String execute(Buffer buffer) {
    // Only a keyword that starts the statement counts, so a name such as csv_delimiter does not.
    if (buffer.size() == keyword.size() && keyword.matches(buffer)) {
      // The new delimiter is the next whitespace-separated token, read past sql. An empty token at
      // end of input makes Keyword.of throw IllegalArgumentException.
      String newDelimiter = buffer.delete(keyword).nextToken();
      action.changeTo(newDelimiter);
    }
    return null;
  }
  
}
