package com.rensavex.excel.util.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.rensavex.excel.App;
import com.rensavex.excel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an album's videos in the OSS bucket and signs GET URLs for them. Endpoint, bucket and keys
 * are settings; the system property stub.server, when set, replaces the endpoint.
 */
public class OssManager {

    public interface Callback {
        /** A List of OssFile, or null when the listing failed. Called off the main thread. */
        void onResult(Object data);
    }

    private static OssManager instance;
    private OSSClient client;
    private String clientEndpoint;

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    // A new client only when the endpoint changed since the last one was made.
    private synchronized OSSClient client() {
        Context context = App.getAppContext();
        String endpoint = System.getProperty("stub.server", context.getString(R.string.oss_endpoint));
        if (client == null || !endpoint.equals(clientEndpoint)) {
            client = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                    context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)));
            clientEndpoint = endpoint;
        }
        return client;
    }

    private String bucket() {
        return App.getAppContext().getString(R.string.oss_bucket);
    }

    /**
     * Lists the objects under prefix; folder keys (ending in "/") are skipped, and a file's name is
     * the key's last segment without extension.
     */
    public void listFiles(String prefix, Callback cb) {
        new Thread(() -> {
            List<OssFile> files = new ArrayList<>();
            try {
                ListObjectsRequest request = new ListObjectsRequest(bucket());
                request.setPrefix(prefix);
                for (OSSObjectSummary summary : client().listObjects(request).getObjectSummaries()) {
                    String key = summary.getKey();
                    if (key.endsWith("/")) {
                        continue;
                    }
                    String name = key.substring(key.lastIndexOf('/') + 1);
                    int dot = name.lastIndexOf('.');
                    OssFile file = new OssFile();
                    file.setFileId(key);
                    file.setFileName(dot > 0 ? name.substring(0, dot) : name);
                    files.add(file);
                }
            } catch (Exception e) {
                files = null;
            }
            cb.onResult(files);
        }).start();
    }

    /** A GET URL for the object, signed for one hour; null if signing fails. */
    public String getSignedUrl(String key) {
        try {
            return client().presignConstrainedObjectURL(bucket(), key, 3600);
        } catch (Exception e) {
            return null;
        }
    }
}
