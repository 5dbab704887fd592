/*
 * Serializable holder for promo texts passed between activities as an Intent extra. The summary
 * screen shows the name, the description, the validity text and the extra note.
 */
package ph.com.talribex.mybusiness.payments;

import java.io.Serializable;

public class PromoModelStrings  implements Serializable {
    private String promo_data_and_description_text;
    private String promo_validity_text;
    private String promo_name;
    private String promo_model;
    private String extra_note;

    /**
     * Every field starts as null and is filled only through the setters.
     */
    public PromoModelStrings(){

    }

    /**
     * The summary screen puts this text inside a bold tag before rendering it as HTML.
     */
    public String getPromo_data_and_description_text() {
        return promo_data_and_description_text;
    }

    public void setPromo_data_and_description_text(String promo_data_and_description_text) {
        this.promo_data_and_description_text = promo_data_and_description_text;
    }

    public String getPromo_validity_text() {
        return promo_validity_text;
    }

    public void setPromo_validity_text(String promo_validity_text) {
        this.promo_validity_text = promo_validity_text;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public void setPromo_name(String promo_name) {
        this.promo_name = promo_name;
    }

    public String getPromo_model() {
        return promo_model;
    }

    public void setPromo_model(String promo_model) {
        this.promo_model = promo_model;
    }

    public String getExtra_note() {
        return extra_note;
    }

    public void setExtra_note(String extra_note) {
        this.extra_note = extra_note;
    }
}
