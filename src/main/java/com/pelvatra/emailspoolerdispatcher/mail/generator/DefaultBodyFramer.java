package com.pelvatra.emailspoolerdispatcher.mail.generator;

import java.util.Iterator;
import java.util.List;

/**
 * This BodyFramer is responsible for formatting various email
 * body representations into a cohesive (HTML) representation.
 *
 */
public class DefaultBodyFramer implements BodyFramer {

    /**
     * Given a list of HTML strings (where the first one is the top-level,
     * original email and the remainder are all forwarded/replied emails
     * subsequent to that), return a full HTML string that encompasses all
     * of these emails.  This list may be completely empty, if there are no
     * HTML emails, but in such a case, any other HTML representation
     * will be passed in as well.
     *
     * @param pSubject subject
     * @param pHTMLBodies list of HTML bodies
     *
     * @return HTML
     */
    @Override
    public String getFramedHTML(String pSubject, List<String> pHTMLBodies) {
        // The bodies are joined first and the document wrapper is added around the result, so the
        // header and footer appear once.
        StringBuffer combinedBody = new StringBuffer();
        combineBodies(combinedBody, pHTMLBodies);
        frame(combinedBody);

        return combinedBody.toString();
    }

    /**
     * Return a buffer representing the given body strings hopefully
     * combined in a cohesive HTML representation.
     *
     * @param pCombinedBody buffer representing combined body
     * @param pBodies bodies
     *
     * @return buffer representing combined body
     */
    protected StringBuffer combineBodies(StringBuffer pCombinedBody, 
                                         List<String> pBodies) {
        // A null or empty list leaves the buffer untouched, and the framed result is then a
        // document with an empty body.
        if (pBodies != null && pBodies.size() > 0) {
            for (Iterator<String> i = pBodies.iterator(); i.hasNext();) {
                pCombinedBody.append(i.next()).append("<hr>");
            }
            // Each body was followed by "<hr>", which is four characters, so the last four are cut
            // off. For example, ["a", "b"] gives "a<hr>b".
            pCombinedBody.delete(pCombinedBody.length() - 4, 
                                 pCombinedBody.length()); // Drop the trailing <hr>
        }
        return pCombinedBody;
    }

    /**
     * Wrap the combined body in an HTML document.
     *
     * @param pCombinedBody bodies
     *
     * @return bodies
     */
    private StringBuffer frame(StringBuffer pCombinedBody) {
        String header = 
        "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">" +
        "<html>" +
        "<head>" + 
        "<meta content=\"text/html;charset=UTF-8\" http-equiv=\"Content-Type\">" +
        "<title></title>" +
        "</head>" +
        "<body bgcolor=\"#ffffff\" text=\"#000000\">";
        String footer = 
        "</body></html>";

        // The header goes in at index 0 so that any content already in the buffer ends up inside
        // the body element.
        pCombinedBody.insert(0, header).append(footer);
        return pCombinedBody;
    }
}
