// Stand-in for the app's own REST backend, which can't be had here: the users, tokens, one-time codes and
// user statuses behind api/authentication/* and the push-token calls, kept in memory.
package stubs.backend;

import static stubs.backend.BackendServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Auth {
    /** ru.brametra.android.web.config.UserStatus codes the app routes by. */
    static final int DELETED = 0, SMS_SENT = 1, PHONE_CONFIRMED = 2, NO_PHONE = 4, NO_EMAIL = 5, COMPLETED = 10;

    static final class User {
        long id;
        int status;
        String phone, email, password, first, last, middle, social, avatar, otpChannel;
        JsonObject city, country;
        JsonElement metro;
        final Map<String, String> codes = new HashMap<>(); // purpose (reg, otp, rec) -> code
        final Map<String, Long> sentAt = new HashMap<>();
        final Set<String> push = new HashSet<>();
    }

    private final BackendServer s;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> anonymousPush = new HashSet<>();

    Auth(BackendServer s) { this.s = s; }

    Object route(String call, String a, JsonObject b) {
        switch (call) {
            case "POST api/authentication/registration": return register(b);
            case "POST api/authentication/login": return login(b);
            case "POST api/authentication/login-by-token": {
                User u = tokens.get(str(b, "token"));
                if (u == null) throw fail(500, "ApiException", "Неверный токен");
                alive(u);
                return dto(u, str(b, "token"));
            }
            case "POST api/authentication/login-without-password": return otp(b);
            case "POST api/authentication/login-without-password-resend": {
                User u = byLogin(str(b, "username"));
                if (u == null) throw fail(500, "ApiException", "Пользователь не найден");
                String[] sent = send(u, u.otpChannel == null ? "sms" : u.otpChannel, "otp");
                return map("success", true, "type", sent[0], "value", sent[1]);
            }
            case "POST api/authentication/login-without-password-verification": {
                User u = byLogin(str(b, "username"));
                verify(u, "otp", str(b, "code"));
                return dto(u, issue(u));
            }
            case "POST api/authentication/registration-code-verification": {
                User u = me(a);
                pending(u);
                verify(u, "reg", str(b, "code"));
                u.status = PHONE_CONFIRMED;
                return map("userStatus", u.status, "success", true, "type", or(str(b, "type"), "sms"), "value", u.phone,
                        "errors", List.of(), "firstName", u.first, "patronymic", u.middle, "lastName", u.last,
                        "user", dto(u, tok(a)));
            }
            case "POST api/authentication/registration-code-resend": {
                User u = me(a);
                pending(u);
                String[] sent = send(u, or(str(b, "type"), "sms"), "reg");
                return map("userStatus", u.status, "success", true, "type", sent[0], "value", sent[1], "errors", List.of());
            }
            case "POST api/authentication/registration-final": return finish(me(a), tok(a), b);
            case "POST api/authentication/add-phone-number": {
                User u = me(a);
                String phone = str(b, "phoneNumber").replaceAll("\\D", "");
                User other = byLogin(phone);
                check(u.status != NO_PHONE && u.status != SMS_SENT ? Map.of("phone", "Телефон нельзя указать на этом шаге")
                        : phone.length() < 10 ? Map.of("phone", "Неверный номер телефона")
                        : other != null && other != u ? Map.of("phone", "Этот телефон уже зарегистрирован.") : Map.of());
                u.phone = phone;
                u.status = SMS_SENT;
                send(u, "sms", "reg");
                return map("status", u.status);
            }
            case "POST api/authentication/add-email": {
                User u = me(a);
                String email = str(b, "email");
                check(u.status != NO_EMAIL && u.email != null ? Map.of("email", "E-mail нельзя указать на этом шаге")
                        : email.isEmpty() ? Map.of("email", "Необходимо заполнить «E-mail».")
                        : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? Map.of("email", "Неверный e-mail") : Map.of());
                User other = byLogin(email);
                if (other != null && other != u) throw fail(500, "ApiException", "Этот e-mail уже зарегистрирован.");
                u.email = email;
                u.status = u.phone == null ? NO_PHONE : SMS_SENT;
                if (u.phone != null) send(u, "sms", "reg");
                return map("status", u.status);
            }
            case "POST api/authentication/password-recovery": {
                User u = known(b);
                Long at = u.sentAt.get("rec");
                if (u.codes.containsKey("rec") && at != null && System.currentTimeMillis() - at < s.cooldownSeconds * 1000L)
                    throw fail(429, "PasswordRecoveryCodeResendException", "Код уже отправлен, повторите попытку позже");
                String[] sent = send(u, str(b, "username").contains("@") ? "email" : or(str(b, "type"), "sms"), "rec");
                return map("success", true, "type", sent[0], "value", sent[1]);
            }
            case "POST api/authentication/password-recovery-verification": {
                User u = known(b);
                verify(u, "rec", str(b, "code"));
                return map("userStatus", u.status, "success", true, "errors", List.of(), "user", dto(u, issue(u)));
            }
            case "POST api/authentication/password-recovery-resend": {
                String[] sent = send(known(b), or(str(b, "type"), "sms"), "rec");
                return map("success", true, "type", sent[0], "value", sent[1], "errors", List.of());
            }
            case "POST api/authentication/social-auth": return social(b);
            case "GET api/authentication/logout": me(a); tokens.remove(tok(a)); return true;
            case "POST api/user/set-push-token": me(a).push.add(pushToken(b)); return true;
            case "POST api/user/delete-push-token": me(a).push.remove(pushToken(b)); return true;
            case "POST api/authentication/set-push-token": anonymousPush.add(pushToken(b)); return true;
            case "GET api/user-notification-settings/telegram-code": {
                User u = me(a);
                String code = String.format("%06d", RND.nextInt(1_000_000));
                System.out.println("[stub telegram] user " + u.id + " (" + u.phone + ") code " + code);
                s.codes.put(key("telegram:" + u.phone), code);
                return map("bot", "stub_jobs_bot", "code", code, "url", "https://t.me/stub_jobs_bot?start=" + code);
            }
            default: throw notFound("Страница не найдена");
        }
    }

    private Object register(JsonObject b) {
        String email = str(b, "email"), phone = str(b, "phoneNumber").replaceAll("\\D", ""), pw = str(b, "newPassword");
        boolean withPassword = "with_password".equals(str(b, "scenario"));
        Map<String, String> e = new LinkedHashMap<>();
        if (email.isEmpty()) e.put("email", "Необходимо заполнить «E-mail».");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.put("email", "Значение «E-mail» не является правильным email адресом.");
        else if (byLogin(email) != null) e.put("email", "Этот e-mail уже зарегистрирован.");
        if (phone.length() < 10) e.put("phone", "Неверный номер телефона");
        else if (byLogin(phone) != null) e.put("phone", "Этот телефон уже зарегистрирован.");
        if (withPassword && pw.isEmpty()) e.put("password", "Необходимо заполнить «Пароль».");
        check(e);
        User u = add(SMS_SENT);
        u.email = email;
        u.phone = phone;
        u.password = withPassword ? pw : null;
        send(u, "sms", "reg");
        String t = issue(u), hash = hex(6);
        s.links.put(hash, "authToken=" + t + "&refType=complete_registration&channel=complete_registration");
        s.codes.put(key("link:" + phone), hash);
        System.out.println("[stub link] +" + phone + " deep-link hash " + hash);
        return dto(u, t);
    }

    private Object login(JsonObject b) {
        String login = str(b, "username"), pw = str(b, "password");
        Map<String, String> e = new LinkedHashMap<>();
        if (login.isEmpty()) e.put("username", "Необходимо заполнить «Логин».");
        if (pw.isEmpty()) e.put("password", "Необходимо заполнить «Пароль».");
        check(e);
        User u = byLogin(login);
        if (u == null) check(Map.of("username", "Пользователь не найден"));
        if (u.password == null) check(Map.of("password", "Пароль не задан, войдите по одноразовому коду"));
        if (!u.password.equals(pw)) check(Map.of("password", "Неверный логин или пароль"));
        gate(u);
        return dto(u, issue(u));
    }

    /** One-time code login: the code goes to the e-mail for an e-mail login, else by SMS / WhatsApp. */
    private Object otp(JsonObject b) {
        String login = str(b, "username");
        if (login.isEmpty()) throw fail(422, "ValidationException", "Необходимо заполнить «Логин».");
        User u = byLogin(login);
        if (u == null) throw fail(422, "UnSupportedLoginOrNotExistUserException", "Пользователь не найден");
        gate(u);
        Long at = u.sentAt.get("otp");
        if (u.codes.containsKey("otp") && at != null && System.currentTimeMillis() - at < s.cooldownSeconds * 1000L)
            throw fail(500, "LoginWithoutPasswordCodeResendException", "Код уже отправлен, повторная отправка через "
                    + (s.cooldownSeconds - (System.currentTimeMillis() - at) / 1000) + " с");
        String[] sent = send(u, login.contains("@") ? "email" : "whatsapp".equals(str(b, "type")) ? "whatsapp" : "sms", "otp");
        u.otpChannel = sent[0];
        return map("success", true, "type", sent[0], "value", sent[1]);
    }

    private Object finish(User u, String t, JsonObject b) {
        if (u.status != PHONE_CONFIRMED && u.status != COMPLETED) check(Map.of("phone", "Телефон не подтверждён"));
        JsonObject city = obj(b, "city"), country = obj(b, "country");
        Map<String, String> e = new LinkedHashMap<>();
        if (str(b, "firstName").isEmpty()) e.put("firstName", "Необходимо заполнить «Имя».");
        if (str(b, "lastName").isEmpty()) e.put("lastName", "Необходимо заполнить «Фамилия».");
        if (str(country, "country").isEmpty()) e.put("country", "Необходимо выбрать страну.");
        if (str(city, "city").isEmpty()) e.put("city", "Необходимо выбрать город.");
        check(e);
        u.first = str(b, "firstName");
        u.last = str(b, "lastName");
        u.middle = or(str(b, "patronymic"), null);
        u.city = city;
        u.country = country;
        u.metro = b.get("metro");
        u.status = COMPLETED;
        return map("firstName", u.first, "patronymic", u.middle, "lastName", u.last, "phoneNumber", or(u.phone, ""),
                "email", or(u.email, ""), "avatar", u.avatar, "isVisibleMe", true, "city", str(city, "city"),
                "country", str(country, "country"), "languages", List.of(), "userStatus", u.status, "token", t);
    }

    /** Google sends an ID token (a JWT: its "sub" and "email" identify the person), Yandex an OAuth token. */
    private Object social(JsonObject b) {
        String client = or(str(b, "clientId"), "google"), t = or(str(b, "idToken"), str(b, "token"));
        if (t.isEmpty()) throw fail(500, "ApiException", "Не передан токен");
        String sub = t, email = "";
        String[] jwt = t.split("\\.");
        if (jwt.length == 3) try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            sub = or(str(claims, "sub"), t);
            email = str(claims, "email");
        } catch (RuntimeException ignored) { }
        String social = client + ":" + sub, mail = email;
        User u = users.stream().filter(x -> social.equals(x.social) || !mail.isEmpty() && mail.equalsIgnoreCase(x.email))
                .findFirst().orElse(null);
        if (u == null) {
            u = add(mail.isEmpty() && "yandex".equals(client) ? NO_EMAIL : NO_PHONE);
            u.email = mail.isEmpty() ? null : mail;
        }
        u.social = social;
        alive(u);
        return dto(u, issue(u));
    }

    // ---------------------------------------------------------------- helpers

    private User add(int status) {
        User u = new User();
        u.id = s.seq++;
        u.status = status;
        users.add(u);
        return u;
    }

    private String issue(User u) {
        String t = hex(16);
        tokens.put(t, u);
        return t;
    }

    private static String tok(String header) { return header == null ? "" : header.replaceFirst("(?i)^Bearer\\s+", "").trim(); }

    /** The user of an Authorization header ("Bearer TOKEN" or the raw token). */
    User me(String header) {
        User u = tokens.get(tok(header));
        if (u == null) throw unauthorized();
        return u;
    }

    private User byLogin(String login) {
        String k = key(login);
        if (k.isEmpty()) return null;
        for (User u : users) if (k.equals(key(u.email)) || k.equals(key(u.phone))) return u;
        return null;
    }

    private User known(JsonObject b) {
        if (str(b, "username").isEmpty()) check(Map.of("username", "Необходимо заполнить «Логин»."));
        User u = byLogin(str(b, "username"));
        if (u == null) check(Map.of("username", "Пользователь не найден"));
        return u;
    }

    /** Sends a fresh code; returns {channel, address}. The channel falls back to whatever contact the user has. */
    private String[] send(User u, String channel, String purpose) {
        boolean mail = "email".equals(channel) && u.email != null || u.phone == null;
        String ch = mail ? "email" : "email".equals(channel) ? "sms" : channel;
        u.codes.put(purpose, s.send(ch, mail ? u.email : "+" + u.phone, purpose));
        u.sentAt.put(purpose, System.currentTimeMillis());
        return new String[] {ch, mail ? u.email : u.phone};
    }

    private void verify(User u, String purpose, String code) {
        check(code.isEmpty() ? Map.of("code", "Необходимо заполнить «Код».") : u == null ? Map.of("username", "Пользователь не найден")
                : !code.equals(u.codes.get(purpose)) ? Map.of("code", "Неверный код подтверждения") : Map.of());
        alive(u);
        u.codes.remove(purpose);
    }

    private static void pending(User u) {
        if (u.status != SMS_SENT) check(Map.of("code", "Телефон уже подтверждён"));
    }

    private static void alive(User u) {
        if (u.status == DELETED) throw fail(500, "ApiException", "Ваша учётная запись удалена");
    }

    /** A login of a user whose registration isn't complete answers 500 with the exception name and a session token. */
    private void gate(User u) {
        alive(u);
        String[] ex = u.status == SMS_SENT ? new String[] {"PhoneNotConfirmedException", "Телефон не подтверждён"}
                : u.status == PHONE_CONFIRMED ? new String[] {"RegistrationNotCompletedException", "Регистрация не завершена"}
                : u.status == NO_PHONE ? new String[] {"PhoneNotSetException", "Не указан телефон"}
                : u.status == NO_EMAIL ? new String[] {"EmailNotSetException", "Не указан e-mail"} : null;
        if (ex == null) return;
        if (u.status == SMS_SENT) send(u, "sms", "reg");
        throw new Fail(500, ex[0], ex[1], dto(u, issue(u)), null);
    }

    private static Map<String, Object> dto(User u, String token) {
        return map("id", u.id, "status", u.status, "token", token, "expired_at", now(30),
                "userInfoTabs", map("base", u.first != null, "aboutMe", false, "work", false),
                "isFullUserInfo", u.status == COMPLETED, "onboarding", List.of(), "errors", List.of());
    }

    private static String pushToken(JsonObject b) {
        if (str(b, "token").isEmpty()) check(Map.of("token", "Необходимо заполнить «Токен»."));
        return str(b, "token");
    }

    private static JsonObject obj(JsonObject b, String k) {
        return b.get(k) != null && b.get(k).isJsonObject() ? b.getAsJsonObject(k) : new JsonObject();
    }

    private static String or(String v, String dflt) { return v == null || v.isEmpty() ? dflt : v; }
}
