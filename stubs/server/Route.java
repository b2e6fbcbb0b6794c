// Stand-in for the app's REST server (/xserver/...): one endpoint. It reads the request and
// returns the payload that goes into the envelope's "res" (a Gson JsonElement, a String, a number,
// a boolean or null), or throws ApiError for the envelope's error form.
package server;

interface Route {
    Object handle(Req req);
}
