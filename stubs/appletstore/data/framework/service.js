// The framework's service script: a placeholder (no JavaScript engine runs it under Robolectric).
window.__fcjs_framework = { version: "1.0.0" };
