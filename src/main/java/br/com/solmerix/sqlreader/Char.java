/*
 * Matchers for a fixed run of characters at a Cursor's position. of picks a subclass by length,
 * matches tests the cursor, and move advances it by step, the number of characters a match covers.
 * Shared arrays group line separators and whitespace for Buffer's skip calls, such as those in
 * LineCommentAction.
 */
package br.com.solmerix.sqlreader;

abstract class Char {

  private static final Char LF = of(new char[] {});
  private static final Char CRLF = of('\r', '\n');
  private static final Char SP = of(new char[] {});
  private static final Char TAB = of(new char[] {});

  private static final Char[] LINE_SEPARATOR = { Char.LF, Char.CRLF };
  private static final Char[] WHITESPACE = { Char.LF, Char.CRLF, Char.SP, Char.TAB };

  private Char() {
  }

  /**
   * Length 1 gives Char1 and length 2 gives Char2; any other length, zero included, gives
   * CharMany, whose matches throws UnsupportedOperationException, so only one- and two-character
   * values can be tested.
   */
  public static Char of(char... chars) {
    switch (chars.length) {
      case 1:
        return new Char1(chars[0]);
      case 2:
        return new Char2(chars[0], chars[1]);
      default:
        return new CharMany(chars);
    }
  }

  public static Char[] lineSeparator() {
    return LINE_SEPARATOR;
  }

  public static Char of(String value) {
    char[] charArray = value.toCharArray();
    return of(charArray);
  }

  public static Char[] whitespace() {
    return WHITESPACE;
  }

  public abstract boolean matches(Cursor cursor);

  /**
   * Advances by step(), so a matched pair such as '\r' '\n' is consumed whole rather than one
   * character at a time.
   */
  public final void move(Cursor cursor) {
    cursor.move(step());
  }

  abstract int step();

  private static class Char1 extends Char {

    private final char value;

    public Char1(char value) {
      this.value = value;
    }

    @Override
    public boolean matches(Cursor cursor) {
      return cursor.current() == value;
    }

    @Override
    int step() {
      return 1;
    }

  }

  private static class Char2 extends Char {

    private final char value0;
    private final char value1;

    public Char2(char value0, char value1) {
      this.value0 = value0;
      this.value1 = value1;
    }

    @Override
    public boolean matches(Cursor cursor) {
      // On the last character there is nothing to peek at, so a two-character value cannot match
      // there.
      if (!cursor.canPeek()) {
        return false;
      }
      return cursor.current() == value0 && cursor.peek() == value1;
    }

    @Override
    int step() {
      return 2;
    }

  }

  private static class CharMany extends Char {

    private final char[] value;

    public CharMany(char[] value) {
      this.value = value;
    }

    @Override
    public boolean matches(Cursor cursor) {
      throw new UnsupportedOperationException();
    }

    @Override
    int step() {
      return value.length;
    }

  }

}
