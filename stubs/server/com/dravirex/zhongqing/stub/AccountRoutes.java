// Backend stand-in routes: mine tab, profile and account (see BackendServer).
// Values the app sends 3DES-encoded (user names, passwords) are decoded with the key the app uses
// (system properties des3.key / des3.iv, same defaults as util.encrypt.Des3).
// Verification codes are kept in the collection "verifyCodes" (and logged); face images in "faces";
// uploaded avatars in "headImages" (the URL handed out is served by /files/).
package com.dravirex.zhongqing.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

class AccountRoutes {

    /** oauthLogin / unBundOauthLogin "type": 1 QQ, 2 WeChat, 3 Weibo; the sysUser fields that hold the binding. */
    private static final String[] PLATFORMS = {null, "qq", "wechat", "weibo"};

    static void register(final BackendServer s) {
        s.route("student/headImg", params -> {
            JsonObject student = s.find("students", BackendServer.required(params, "studentId"));
            int id = s.nextId("headImages");
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("studentId", student.get("id").getAsInt());
            image.addProperty("image", BackendServer.required(params, "imgStr"));
            s.rows("headImages").add(image);
            student.addProperty("avatar", "{base}/files/head" + student.get("id").getAsInt() + "_" + id + ".png");
            JsonObject data = new JsonObject();
            data.add("url", student.get("avatar"));
            return data;
        });
        s.route("user/editPassword", params -> {
            JsonObject student = byUserId(s, BackendServer.required(params, "userId"));
            if (!student.get("password").getAsString().equals(params.get("oldPassword"))) {
                throw new BackendServer.Failure("1", "原密码错误");
            }
            student.addProperty("password", BackendServer.required(params, "password"));
            return null;
        });
        s.route("user/sendVerifyCode", params -> {
            String username = decode(BackendServer.required(params, "userName"));
            String mobile = BackendServer.required(params, "mobile");
            JsonObject student = byUsername(s, username);
            if (!mobile.equals(student.get("phoneNumber").getAsString())) {
                throw new BackendServer.Failure("1", "手机号与账号不符");
            }
            JsonObject code = new JsonObject();
            code.addProperty("id", s.nextId("verifyCodes"));
            code.addProperty("username", username);
            code.addProperty("mobile", mobile);
            code.addProperty("type", params.get("type"));
            // The code is a random six-digit number that this stub only stores in verifyCodes and
            // prints to standard output; nothing is sent to the mobile number, whereas an SMS
            // verification service delivers the code to the phone.
            code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            s.rows("verifyCodes").add(code);
            System.out.println("backend stand-in: verify code for " + username + " / " + mobile + ": " + code.get("code").getAsString());
            return null;
        });
        s.route("user/checkVerifyCode", params -> {
            String username = decode(BackendServer.required(params, "userName"));
            String mobile = BackendServer.required(params, "mobile");
            String given = BackendServer.required(params, "code");
            JsonObject latest = null;
            for (JsonElement e : s.rows("verifyCodes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.get("username").getAsString().equals(username) && code.get("mobile").getAsString().equals(mobile)) {
                    latest = code;
                }
            }
            if (latest == null || !latest.get("code").getAsString().equals(given)) {
                throw new BackendServer.Failure("1", "验证码错误");
            }
            s.rows("verifyCodes").remove(latest);
            byUsername(s, username).addProperty("password", decode(BackendServer.required(params, "newPassword")));
            return null;
        });
        s.route("user/oauthLogin", params -> oauthLogin(s, params));
        s.route("person/unBundOauthLogin", params -> {
            String platform = platform(params);
            JsonObject student = byUsername(s, decode(BackendServer.required(params, "username")));
            if (!student.get("password").getAsString().equals(decode(BackendServer.required(params, "password")))) {
                throw new BackendServer.Failure("1", "密码错误");
            }
            JsonObject sysUser = student.getAsJsonObject("sysUser");
            if (!sysUser.has(platform + "_openid") || !sysUser.get(platform + "_openid").getAsString().equals(params.get("openId"))) {
                throw new BackendServer.Failure("1", "该账号未绑定");
            }
            sysUser.remove(platform + "_openid");
            sysUser.remove(platform);
            return null;
        });
        s.route("student/testRegister", params -> saveFace(s, params, false));
        s.route("student/testReRegister", params -> saveFace(s, params, true));
        s.route("user/testLogin", params -> {
            String image = BackendServer.required(params, "imageStr");
            // Face login succeeds only when imageStr equals a stored face image character for
            // character. This stub does no face recognition, so a new photo of a registered face
            // fails with 人脸识别失败, whereas a recognition service would compare the faces themselves.
            for (JsonElement e : s.rows("faces")) {
                if (e.getAsJsonObject().get("image").getAsString().equals(image)) {
                    JsonObject student = s.find("students", e.getAsJsonObject().get("id").getAsString());
                    JsonObject data = new JsonObject();
                    data.addProperty("departmentId", student.get("departmentId").getAsInt());
                    data.add("student", HomeRoutes.publicStudent(student));
                    com.google.gson.JsonArray clazzes = HomeRoutes.clazzes(s, student);
                    data.add("clazzList", clazzes);
                    if (clazzes.size() > 0) {
                        data.add("currentClazz", clazzes.get(0));
                    }
                    return data;
                }
            }
            throw new BackendServer.Failure("1", "人脸识别失败");
        });
    }

    /**
     * Signs in with a third-party account. One already bound signs in as its student; an unbound
     * one is bound to the student signed in on this client (the one reported online); with none
     * (or several) the answer is "2": the account must be bound first.
     */
    static JsonElement oauthLogin(BackendServer s, Map<String, String> params) throws BackendServer.Failure {
        String platform = platform(params);
        String openId = BackendServer.required(params, "openId");
        JsonObject bound = null;
        JsonObject online = null;
        int onlineCount = 0;
        for (JsonElement e : s.rows("students")) {
            JsonObject student = e.getAsJsonObject();
            JsonElement id = student.getAsJsonObject("sysUser").get(platform + "_openid");
            if (id != null && id.getAsString().equals(openId)) {
                bound = student;
            }
            if (student.has("online") && student.get("online").getAsBoolean()) {
                online = student;
                onlineCount++;
            }
        }
        if (bound == null) {
            if (onlineCount != 1) {
                throw new BackendServer.Failure("2", "该第三方账号未绑定, 请先绑定");
            }
            bound = online;
            bound.getAsJsonObject("sysUser").addProperty(platform + "_openid", openId);
            bound.getAsJsonObject("sysUser").addProperty(platform, params.get("account"));
        }
        JsonObject sysUser = bound.getAsJsonObject("sysUser").deepCopy();
        sysUser.remove("roles");
        sysUser.addProperty("if_bind_mobile", bound.get("phoneNumber").getAsString().isEmpty() ? 0 : 1);
        JsonObject student = new JsonObject();
        student.add("id", bound.get("id"));
        student.add("name", bound.get("name"));
        student.add("little_img", bound.get("avatar"));
        student.add("mobile", bound.get("phoneNumber"));
        JsonObject data = new JsonObject();
        data.add("sysUser", sysUser);
        data.add("student", student);
        return data;
    }

    /** Stores the student's face image (row id = student id); registering twice is refused, re-registering replaces it. */
    static JsonElement saveFace(BackendServer s, Map<String, String> params, boolean again) throws BackendServer.Failure {
        JsonObject student = s.find("students", BackendServer.required(params, "studentId"));
        String image = BackendServer.required(params, "imageStr");
        JsonObject face = null;
        for (JsonElement e : s.rows("faces")) {
            if (e.getAsJsonObject().get("id").equals(student.get("id"))) {
                face = e.getAsJsonObject();
            }
        }
        if (face != null && !again) {
            throw new BackendServer.Failure("1", "已录入人脸, 请重新录入");
        }
        if (face == null) {
            face = new JsonObject();
            face.add("id", student.get("id"));
            s.rows("faces").add(face);
        }
        face.addProperty("image", image);
        student.addProperty("faceImage", "{base}/files/face" + student.get("id").getAsInt() + ".png");
        return null;
    }

    static String platform(Map<String, String> params) throws BackendServer.Failure {
        String type = BackendServer.required(params, "type");
        if (!type.matches("[123]")) {
            throw new BackendServer.Failure("1", "未知的第三方平台");
        }
        return PLATFORMS[Integer.parseInt(type)];
    }

    static JsonObject byUsername(BackendServer s, String username) throws BackendServer.Failure {
        for (JsonElement e : s.rows("students")) {
            if (e.getAsJsonObject().getAsJsonObject("sysUser").get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("1", "用户不存在");
    }

    static JsonObject byUserId(BackendServer s, String userId) throws BackendServer.Failure {
        for (JsonElement e : s.rows("students")) {
            if (e.getAsJsonObject().getAsJsonObject("sysUser").get("id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("1", "用户不存在");
    }

    /** Decodes a value the app encoded with util.encrypt.Des3 (3DES/CBC/PKCS5, Base64). */
    static String decode(String value) throws BackendServer.Failure {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(
                            System.getProperty("des3.key", "zhongqing-placeholder-24").getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(System.getProperty("des3.iv", "01234567").getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.Failure("1", "参数解密失败");
        }
    }
}
