javascript:/* Sends the balance inquiry SMS through the modem's SMS form, to HACK_recipient_HACK with HACK_message_HACK when the app declares them, and tells the app whether it went. */
(function () {
    function send() {
        var to = document.getElementById('recipients_number') || document.querySelector('input[type=tel], input[name*=phone], input[type=text]');
        var text = document.getElementById('message_content') || document.querySelector('textarea');
        var button = document.getElementById('pop_send') || document.querySelector('button[type=submit], input[type=submit], [id*=send]');
        var recipient = typeof HACK_recipient_HACK === 'undefined' ? '' : HACK_recipient_HACK;
        var message = typeof HACK_message_HACK === 'undefined' ? '' : HACK_message_HACK;
        if (!to || !text || !button || !recipient || !message) { GlobeAtHome.onFailedSendingMessage(); return; }
        to.value = recipient;
        text.value = message;
        button.click();
        GlobeAtHome.onFinishedSendingMessage();
    }
    send();
})();
