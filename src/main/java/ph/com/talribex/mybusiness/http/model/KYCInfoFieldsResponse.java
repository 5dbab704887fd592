/*
 * Gson mapping for the KYC field lists: "results" holds departments, positions in the company and
 * industries, each a list of id and name pairs. The nested classes are inner, not static, so a
 * GenericData built by hand needs an outer instance, as in response.new GenericData(id, name).
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KYCInfoFieldsResponse {

    @SerializedName("results")
    private KYCFieldsData results;

    public KYCFieldsData getResults() {
        return results;
    }

    public void setResults(KYCFieldsData results) {
        this.results = results;
    }

    public class KYCFieldsData {
        @SerializedName("departments")
        private ArrayList<GenericData> departments;

        /**
         * The field and its accessors keep the JSON's snake_case name.
         */
        @SerializedName("position_in_company")
        private ArrayList<GenericData> position_in_company;

        @SerializedName("industry")
        private ArrayList<GenericData> industry;

        public ArrayList<GenericData> getDepartments() {
            return departments;
        }

        public void setDepartments(ArrayList<GenericData> departments) {
            this.departments = departments;
        }

        public ArrayList<GenericData> getPosition_in_company() {
            return position_in_company;
        }

        public void setPosition_in_company(ArrayList<GenericData> position_in_company) {
            this.position_in_company = position_in_company;
        }

        public ArrayList<GenericData> getIndustry() {
            return industry;
        }

        public void setIndustry(ArrayList<GenericData> industry) {
            this.industry = industry;
        }
    }

    public class GenericData {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public GenericData() {
        }

        public GenericData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns only the name, so anything that renders an item through toString shows its name,
         * or null when the name is unset.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }
}
