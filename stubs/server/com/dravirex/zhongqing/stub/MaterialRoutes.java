// Backend stand-in routes: study materials and downloads (see BackendServer).
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MaterialRoutes {

    static void register(final BackendServer s) {
        // a class's documents, newest first; filetype exact, filename by part
        s.route("class/teacherDoc", params -> {
            JsonArray docs = new JsonArray();
            String name = params.get("filename");
            for (JsonElement doc : s.select("docs", params, "classId:clazzIds", "filetype")) {
                if (name == null || doc.getAsJsonObject().get("filename").getAsString().contains(name)) {
                    docs.add(doc);
                }
            }
            JsonObject data = new JsonObject();
            data.add("docList", BackendServer.page(docs, params));
            return data;
        });
    }
}
