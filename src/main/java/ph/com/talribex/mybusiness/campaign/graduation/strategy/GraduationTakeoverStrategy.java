/*
 * Keeps the GraduationData given to its constructor in a private field.
 */
package ph.com.talribex.mybusiness.campaign.graduation.strategy;

import ph.com.talribex.mybusiness.http.model.GraduationData;

public class GraduationTakeoverStrategy {
    private GraduationData graduationData;

    public GraduationTakeoverStrategy(GraduationData graduationData) {
        this.graduationData = graduationData;
    }

}
