/*
 * Line comments end at '\n'; a '\r' before it is skipped along with the comment.
 */
package br.com.solmerix.sqlreader;

class LineSeparator {

  private static final Keyword LF = Keyword.of('\n');
  private static final Keyword CRLF = Keyword.of("\r\n");

  public static final Keyword[] INSTANCE = { LF, CRLF };

  private LineSeparator() {}
  
}
