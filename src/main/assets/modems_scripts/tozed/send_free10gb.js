javascript:/* Sends FREE10GB to 8080 through the modem's SMS form and tells the app whether it went. */
(function () {
    function send() {
        var to = document.getElementById('recipients_number') || document.querySelector('input[type=tel], input[name*=phone], input[type=text]');
        var text = document.getElementById('message_content') || document.querySelector('textarea');
        var button = document.getElementById('pop_send') || document.querySelector('button[type=submit], input[type=submit], [id*=send]');
        var recipient = '8080';
        var message = 'FREE10GB';
        if (!to || !text || !button || !recipient || !message) { GlobeAtHome.onFailedSendingMessage(); return; }
        to.value = recipient;
        text.value = message;
        button.click();
        GlobeAtHome.onFinishedSendingMessage();
    }
    send();
})();
