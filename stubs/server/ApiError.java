// Stand-in for the app's REST server (/xserver/...): the failure a handler raises. The server
// turns it into the envelope's error form {"err":true,"res":null,"code":<code>,"msg":"<msg>"},
// which the app's BaseResult parses and shows.
package server;

final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError missing(String field) {
        return new ApiError(BAD_REQUEST, "缺少参数: " + field);
    }

    static ApiError notFound(String what, String id) {
        return new ApiError(NOT_FOUND, what + "不存在: " + id);
    }
}
