/*
 * Fluent grammar for configuration: on leads to On, and beginComment leads through BeginComment.on
 * to EndComment. Each branch ends back at the configurator, so rules can be chained before build.
 */
package br.com.solmerix.sqlreader;

public interface SqlReaderFactoryConfigurator {

  SqlReaderFactory build();

  On on(char character);

  On on(String keyword);

  interface BeginComment {

    EndComment on(char character);

    EndComment on(String keyword);

  }

  interface EndComment {

    SqlReaderFactoryConfigurator endComment();

  }

  interface On {

    BeginComment beginComment();

    SqlReaderFactoryConfigurator lineComment();

    SqlReaderFactoryConfigurator readStatement();

  }

}
