javascript:/* Looks for a 4-6 digit code in the SMS page text, longest first, and hands it to the app; retries while the inbox loads. */
(function () {
    var tries = 0;
    function look() {
        var text = document.body ? document.body.innerText : '';
        for (var length = 6; length >= 4; length--) {
            var match = new RegExp('(?:^|\\D)(\\d{' + length + '})(?!\\d)').exec(text);
            if (match) { GlobeAtHome.onReceivedOtp(match[1]); return; }
        }
        tries++;
        if (tries < 15) { setTimeout(look, 2000); }
    }
    look();
})();
