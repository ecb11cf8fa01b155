/* The profile's "fix background color": the page's own background (html and body) is transparent, so the video under the web view shows. */
(function () {
    var style = document.createElement('style');
    style.textContent = 'html, body { background: transparent !important; }';
    (document.head || document.documentElement).appendChild(style);
})();
