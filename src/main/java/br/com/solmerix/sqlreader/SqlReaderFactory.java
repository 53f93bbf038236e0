/*
 * Builds SQL readers from a fluent configuration. configure() returns a Builder; each on(...) call
 * starts a rule, and a finishing call (lineComment, readStatement, or beginComment then on then
 * endComment) appends one Keyword to the builder's list and returns the builder. build wraps that
 * list in a factory, and read pairs it with a Buffer opened over an input stream to make a
 * SqlReader.
 */
package br.com.solmerix.sqlreader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SqlReaderFactory {

  private final List<Keyword> keywordList;

  private SqlReaderFactory(List<Keyword> keywordList) {
    this.keywordList = keywordList;
  }

  public static SqlReaderFactoryConfigurator configure() {
    return new Builder();
  }

  /**
   * Each call opens a new Buffer over the given stream, while every reader uses the same
   * configured keyword list.
   */
  public SqlReader read(InputStream in) {
    return new SqlReader(keywordList, Buffer.open(in));
  }

  private static class Builder implements SqlReaderFactoryConfigurator {

    private final List<Keyword> keywordList = new ArrayList<>();

    @Override
    public SqlReaderFactory build() {
      return new SqlReaderFactory(keywordList);
    }

    @Override
    public On on(char character) {
      return new OnChar(character);
    }

    @Override
    public On on(String keyword) {
      return new OnString(keyword);
    }

    /**
     * Lets the inner On classes return this builder, so a chain can go on at the configurator.
     */
    private SqlReaderFactoryConfigurator outer() {
      return this;
    }

    private class OnChar extends AbstractOn {

      private final char character;

      public OnChar(char character) {
        this.character = character;
      }

      @Override
      public String toString() {
        return String.valueOf(character);
      }

      @Override
      Keyword keyword(Action action) {
        return CharKeyword.of(character, action);
      }

    }

    private class OnString extends AbstractOn {

      private final String keyword;

      public OnString(String keyword) {
        this.keyword = keyword;
      }

      @Override
      public String toString() {
        return keyword;
      }

      @Override
      Keyword keyword(Action action) {
        return StringKeyword.of(keyword, action);
      }
    }

    private abstract class AbstractOn implements On {

      @Override
      public BeginComment beginComment() {
        return new Comment();
      }

      @Override
      public final SqlReaderFactoryConfigurator lineComment() {
        // toString supplies the delimiter text: the single character for OnChar, the keyword for
        // OnString.
        return keywordOf(LineCommentAction.of(toString()));
      }

      @Override
      public final SqlReaderFactoryConfigurator readStatement() {
        return keywordOf(ReadStatementAction.ONE);
      }

      abstract Keyword keyword(Action action);

      /**
       * Adds one keyword for each finished rule, in call order; an On that is never finished adds
       * nothing.
       */
      private SqlReaderFactoryConfigurator keywordOf(Action action) {
        keywordList.add(keyword(action));
        return outer();
      }

      private class Comment implements BeginComment, EndComment {

        private String end;

        @Override
        public EndComment on(char character) {
          end = String.valueOf(character);
          return this;
        }

        @Override
        public EndComment on(String keyword) {
          end = keyword;
          return this;
        }

        @Override
        public SqlReaderFactoryConfigurator endComment() {
          // The begin text comes from the enclosing On's toString and the end text from the last
          // on call here; the interfaces expose endComment only after on, so end is set before it
          // is used.
          return keywordOf(MultiLineCommentAction.of(AbstractOn.this.toString(), end));
        }

      }

    }

  }

}
