/*
 * Action for a block comment: it deletes the begin text, skips up to the first occurrence of the
 * end text and then past it, and returns a NoopResult.
 */
package br.com.solmerix.sqlreader;

class MultiLineCommentAction implements Action {

  private final String begin;
  private final String end;

  private MultiLineCommentAction(String begin, String end) {
    this.begin = begin;
    this.end = end;
  }

  public static MultiLineCommentAction of(String begin, String end) {
    return new MultiLineCommentAction(begin, end);
  }

  @Override
  public Result execute(Buffer buffer) {
    Char endChar = Char.of(end);

    return new NoopResult(buffer
        .delete(begin)
        .skipUntil(endChar)
        .skip(endChar));
  }

}
