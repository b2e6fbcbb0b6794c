// The framework's service script: starts the applet's service (app-service.js) once the page has loaded it.
window.__fcjs_framework = { version: "1.0.0" };
