/*
 * Runs SqlReader through JUnit tests. Each test builds a SqlReaderConfiguration with the fluent
 * builder from SqlReader.configure(), reads a UTF-8 script through config.read, and compares the
 * collected statement stream with an expected list. The cases cover delimiter splitting, comment
 * removal, quoted strings kept verbatim, delimiter keywords, blocks that ignore the delimiter,
 * closing and reuse, buffer boundaries, case-insensitive keywords, and input that ends inside a
 * token.
 */
package br.com.solmerix.sqlreader;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class SqlReaderTest {

  private static InputStream input(String script) {
    return new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * The stream is drained inside try-with-resources, so the reader and its input are closed only
   * after every statement has been collected.
   */
  private static List<String> read(SqlReaderConfiguration config, String script) throws IOException {
    try (SqlReader reader = config.read(input(script))) {
      return reader.stream().collect(Collectors.toList());
    }
  }

  @Test
  void delimiterSplitsStatements() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';').build();
    // Leading whitespace is trimmed and each run of spaces, tabs and newlines becomes one space.
    // The empty statement between ";;" yields nothing, and the last statement needs no trailing
    // delimiter.
    assertEquals(asList("SELECT a FROM t", "SELECT 2", "SELECT 3"),
        read(config, "  SELECT \t a\n\nFROM t;;\nSELECT 2;SELECT 3"));
  }

  @Test
  void commentsAreDropped() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .comments("--").comments("/*", "*/").build();
    assertEquals(asList("SELECT a FROM t WHERE 1", "SELECT 2"),
        read(config, "-- x;\nSELECT a --y;\r\nFROM t/* z;\n w */WHERE 1;\nSELECT 2;"));
  }

  @Test
  void stringsAreKeptAsTheyAre() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .strings('\'').escaping("''", "\\'")
        .strings("$$").escaping()
        .comments("--").build();
    // Inside quotes the delimiter, the comment marker, both escape forms and the double spaces all
    // survive unchanged. The $$ string has no escapes and ends at the next $$.
    assertEquals(asList("SELECT 'a;  --b ''c'' \\'d' , $$ e;  f $$ FROM t"),
        read(config, "SELECT 'a;  --b ''c'' \\'d' , $$ e;  f $$ FROM t;"));
    // Each \' is an escape, so the string stays open over "a;b" and closes only at the last quote.
    // Only the ';' after it splits.
    assertEquals(asList("SELECT '\\'a;b\\'\\''", "SELECT 2"), read(config, "SELECT '\\'a;b\\'\\''; SELECT 2;"));
  }

  @Test
  void delimiterKeywordChangesTheDelimiter() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .delimiterKeyword("DELIMITER").build();
    // DELIMITER lines are not emitted. After "DELIMITER $$" the inner ';' is plain text until
    // "DELIMITER ;" restores it.
    assertEquals(asList("CREATE PROCEDURE p() BEGIN SELECT 1; END", "SELECT 2"),
        read(config, "DELIMITER $$\nCREATE PROCEDURE p() BEGIN SELECT 1; END$$\nDELIMITER ;\nSELECT 2;"));
    // A word that merely contains the keyword, such as csv_delimiter, stays plain text.
    assertEquals(asList("SELECT csv_delimiter FROM t"), read(config, "SELECT csv_delimiter FROM t;"));
    // The keyword with no delimiter after it throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> read(config, "SELECT 1; DELIMITER"));
  }

  @Test
  void delimiterIgnoreKeepsBlockWhole() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .delimiterIgnore("CREATE OR REPLACE", "/").build();
    // A statement starting with the prefix runs until the "/" line and keeps its inner and
    // trailing semicolons. The "/" itself belongs to neither statement.
    assertEquals(asList("SELECT 1", "CREATE OR REPLACE PROCEDURE p AS BEGIN x; y; END;", "SELECT 2"),
        read(config, "SELECT 1;\nCREATE OR REPLACE PROCEDURE p AS BEGIN x; y; END;\n/\nSELECT 2;"));
    // With no "/" before end of input, the block is emitted as read, minus the trailing newline.
    assertEquals(asList("CREATE OR REPLACE p AS x; END;"), read(config, "CREATE OR REPLACE p AS x; END;\n"));
  }

  @Test
  void closeClosesInputAndConfigurationReadsAgain() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';').build();
    // A one-element array lets the anonymous subclass record the close call from inside its
    // method.
    boolean[] closed = { false };
    InputStream in = new ByteArrayInputStream("SELECT 1;".getBytes(StandardCharsets.UTF_8)) {
      @Override
      public void close() {
        closed[0] = true;
      }
    };
    try (SqlReader reader = config.read(in)) {
      assertEquals(asList("SELECT 1"), reader.stream().collect(Collectors.toList()));
    }
    assertTrue(closed[0]);
    // The same configuration can read a fresh input after an earlier reader was closed.
    assertEquals(asList("SELECT 2"), read(config, "SELECT 2;"));
  }

  @Test
  void keywordsAndEscapesCrossingTheCursorRefill() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .strings('\'').escaping("''").comments("--").build();
    // Leading spaces push the escape and the comment start across the 8192-char buffer's end.
    for (int pad = 8184; pad <= 8194; pad++) {
      char[] spaces = new char[pad];
      Arrays.fill(spaces, ' ');
      assertEquals(asList("'a''b'", "x y"), read(config, new String(spaces) + "'a''b';x--c\ny;"), "pad " + pad);
    }
  }

  @Test
  void multiCharKeywordsIgnoreCase() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .delimiterKeyword("delimiter").delimiterIgnore("create or replace", "/").build();
    // "DELIMITER", "Delimiter" and the upper-case prefix all match keywords configured in lower
    // case.
    assertEquals(asList("SELECT 1", "CREATE OR REPLACE x; y"),
        read(config, "DELIMITER $$\nSELECT 1$$\nDelimiter ;\nCREATE OR REPLACE x; y\n/\n"));
  }

  @Test
  void inputEndingInsideStringOrComment() throws IOException {
    SqlReaderConfiguration config = SqlReader.configure().delimiter(';')
        .strings('\'').escaping("''").comments("/*", "*/").build();
    // An unterminated block comment at end of input is dropped.
    assertEquals(asList("SELECT 1"), read(config, "SELECT 1; /* open;"));
    // An unterminated string is emitted as read, including its ';'.
    assertEquals(asList("SELECT 1", "SELECT 'open;"), read(config, "SELECT 1; SELECT 'open;"));
    assertEquals(asList("'a'"), read(config, "'a'"));
  }

}
