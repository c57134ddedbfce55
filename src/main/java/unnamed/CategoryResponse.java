/*
 * Gson model for a response whose "data" array is read into Datum objects, with a getter and a
 * setter for the list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.solbelia.whatsapp.status.video.app.model.category.Datum;

import java.util.List;

public class CategoryResponse {
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

}
