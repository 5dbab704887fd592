/* Fills the modem's login form with HACK_userId_HACK and HACK_password_HACK (declared by the app just before this script), submits it, then opens the SMS page. */
(function () {
    var pass = document.querySelector('input[type=password]');
    if (!pass) { return; }
    var user = document.querySelector('input[name*=user], input[type=text]');
    if (user) { user.value = HACK_userId_HACK; }
    pass.value = HACK_password_HACK;
    var button = document.querySelector('button[type=submit], input[type=submit], [id*=login]');
    if (button) { button.click(); } else if (pass.form) { pass.form.submit(); }
    setTimeout(function () {
        var sms = new URL('index.html?t=', window.location.href);
        sms.hash = 'sms';
        window.location.href = sms.href;
    }, 3000);
})();
