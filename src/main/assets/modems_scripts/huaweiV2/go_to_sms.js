javascript:/* Opens the SMS section of the modem's web page and reloads, so the app sees the SMS page finish loading. */
(function () {
    window.location.hash = 'sms';
    window.location.reload();
})();
