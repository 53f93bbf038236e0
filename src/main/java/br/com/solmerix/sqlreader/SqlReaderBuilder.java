/*
 * Fluent, staged builder for the action list. delimiter must come first; delimiter options,
 * strings and comments may follow, and each stage offers only the calls still allowed after it.
 * Actions are added in call order, which is the order SqlIterator runs them, with the statement
 * action first. build hands this same list to the configuration, not a copy, so later calls on
 * this builder still change it.
 */
package br.com.solmerix.sqlreader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlReaderBuilder {
  
  private final List<Action> actionList = new ArrayList<>();
  
  /**
   * Kept so that delimiterKeyword can point its action at the delimiter it changes.
   */
  private StatementAction statementAction;
  
  SqlReaderBuilder() {}

  public Delimiter delimiter(char delimiter) {
    statementAction = StatementAction.delimitedBy(delimiter);
    actionList.add(statementAction);
    return new Delimiter();
  }

  public class Comments extends CanBuild {
    
    private Comments() {}
    
    public Comments comments(String start) {
      actionList.add(CommentAction.delimitedBy(start));
      return this;
    }

    public Comments comments(String start, String end) {
      actionList.add(CommentAction.delimitedBy(start, end));
      return this;
    }
    
  }
  
  public class Delimiter extends Strings {

    private Delimiter() {}
    
    public Delimiter delimiterIgnore(String start, String end) {
      actionList.add(DelimiterIgnoreAction.of(Keyword.of(start), Keyword.of(end)));
      return this;
    }

    public Delimiter delimiterKeyword(String keyword) {
      actionList.add(DelimiterChangeAction.of(statementAction, keyword));
      return this;
    }
    
  }

  public class Strings extends Comments {
    
    private Strings() {}

    /**
     * Adds nothing by itself; the string action is registered only when escaping is called on the
     * result.
     */
    public StringsOn strings(char c) {
      return new StringsOn(this, Keyword.of(c));
    }
    
    public StringsOn strings(String string) {
      return new StringsOn(this, Keyword.of(string));
    }
    
  }
  
  public class StringsOn {
    
    private final Strings strings;
    
    private final Keyword delimiter;

    private StringsOn(Strings strings, Keyword delimiter) {
      this.strings = strings;
      this.delimiter = delimiter;
    }

    public Strings escaping(String... escapes) {
      Keyword[] escapeKeywords = Arrays.stream(escapes)
          .map(s -> Keyword.of(s))
          .toArray(Keyword[]::new);
      actionList.add(StringAction.of(delimiter, escapeKeywords));
      return strings;
    }
    
  }

  private abstract class CanBuild {

    public final SqlReaderConfiguration build() {
      return new SqlReaderConfiguration(actionList);
    }
  }
  
}
