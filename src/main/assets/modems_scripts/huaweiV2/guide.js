javascript:/* Skips the modem's first-run setup guide, if one is showing. */
(function () {
    var skip = document.querySelector('[id*=skip], [class*=skip]');
    if (skip) { skip.click(); }
})();
