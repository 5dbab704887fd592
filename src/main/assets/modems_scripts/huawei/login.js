/* Fills the modem's login dialog with HACK_userId_HACK and HACK_password_HACK (declared by the app just before this script) and logs in straight to the SMS inbox. */
(function () {
    if (typeof showloginDialog === 'function') { showloginDialog(); }
    var user = document.getElementById('username');
    var pass = document.getElementById('password') || document.querySelector('input[type=password]');
    if (!pass) { return; }
    if (user) { user.value = HACK_userId_HACK; }
    pass.value = HACK_password_HACK;
    if (typeof login === 'function') { login('smsinbox.html'); } else if (pass.form) { pass.form.submit(); }
})();
