// Stand-in for PhotoFactory's ResultData (com.anlia.photofactory.result.ResultData): the picked image's Uri.
package com.anlia.photofactory.result;

import android.content.Intent;
import android.net.Uri;

public class ResultData {
    private final Intent data;

    public ResultData(Intent data) {
        this.data = data;
    }

    /** The Uri of the picked image, as the system picker returned it. */
    public Uri GetUri() {
        return data == null ? null : data.getData();
    }
}
