/*
 * Plain holder for instruction content: a title, header, text, link, url and a list of content
 * lines. The string getters turn null into "", so callers can display them without null checks.
 */
package ph.com.talribex.mybusiness.http.model;

import java.util.ArrayList;
import java.util.List;

public class Instructions {

    private String title;
    private String header;
    private String text;
    private String link;
    private String url;
    private List<String> content;


    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeader() {
        return header == null ? "" : header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Unlike the string getters, this returns null until setContent runs; setContent stores an
     * empty list in place of a null argument.
     */
    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content ==null? new ArrayList<>():content;
    }
}
