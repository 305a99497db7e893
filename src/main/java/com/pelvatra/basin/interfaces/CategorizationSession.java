package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCategorizationCommand;

/**
 * Each text method has a command counterpart that fills one field of the TSSCategorizationCommand
 * it returns: tickerCode, corpEntityString or targetClass. Text methods declare only
 * BasinException, while the command methods declare Exception, so their callers must handle wider
 * failures. Ticker extraction and classification also have Local overloads taking a boolean;
 * corporate entity extraction has none. Unlike most sessions here, this one does not extend
 * IManager.
 */
public interface CategorizationSession {
    /**
     * Each session interface keeps its own WS_NAME constant, inlined into callers at compile time,
     * so a change needs those callers recompiled.
     */
    public static final String WS_NAME = "Categorization";

    /**
     * given a string, identifies corporate entities and returns the most likely ticker
     * for the given text
     *
     * @param text The text to be parsed for corporate entities
     * @return stock ticker for the corporate entity
     */
    String simpleTickerExtraction(String text) throws BasinException;

    /**
     * Local version (optional 2nd argument)
     */
    String simpleTickerExtractionLocal(String text, boolean local) throws BasinException;

    /**
     * given a command object, identifies corporate entities and returns the most likely ticker
     * in the corresponding tickerCode field of the given TSSCatgorizationCommand item.
     *
     * @param command The TSSCatgorizationCommand storing the text to be parsed for corporate entities
     * @return command Same command that was passed, but the tickerCode field is filled in with the relevant stock ticker
     */
    TSSCategorizationCommand executeSimpleTickerExtraction(TSSCategorizationCommand command) throws Exception;

    /**
     * given a string, identifies the most likely company in that text.  The name is mapped to the database
     * to ensure proper spelling, punctuation, capitalization, etc.
     *
     * @param text The text to be parsed for corporate entities
     * @return corporate entity name aligned to the database values
     */
    String extractCorporateEntity(String text) throws BasinException;

    /**
     * given a command object, identifies corporate entities and returns the most likely match from the database.
     * The results are stored in the corresponding corpEntityString field of the given TSSCatgorizationCommand item.
     *
     * @param command The TSSCatgorizationCommand storing the text to be parsed for corporate entities
     * @return command Same command that was passed, but the corpEntityString field is filled in
     * with the corporate entity name fetched from the database
     */
    TSSCategorizationCommand executeExtractCorporateEntity(TSSCategorizationCommand command) throws Exception;

    /**
     * Given a string, identifies corporate entities and returns the most likely classification
     * for the given subject line
     *
     * @param subjectLine A subject line, ideally of the email format
     * @return classification, the prefix for the given category
     */
    String classifyCorporateEntity(String subjectLine) throws BasinException;

    /**
     * Local version (optional 2nd argument)
     */
    String classifyCorporateEntityLocal(String subjectLine, boolean local) throws BasinException;

    /**
     * given a command object, identifies corporate entities and returns the most likely correct
     * classification in the corresponding targetClass field of the given TSSCatgorizationCommand item.
     *
     * @param command The TSSCatgorizationCommand storing the text to be parsed for corporate entities
     * @return command Same command that was passed, but the targetClass field is filled in with the relevant
     * classification of the given subject line
     */
    TSSCategorizationCommand executeClassifyCorporateEntity(TSSCategorizationCommand command) throws Exception;
}
