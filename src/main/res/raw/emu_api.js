/*
 * The page's XMLHttpRequest run by the app (the profile's AJAX fix): each request is an object of
 * MyXMLHttpRequestHelper.createRequest(name, pageUrl); the app tells the page how the request goes
 * by setting XMLHttpRequest._requests[name].readyState (-1 for a request that failed).
 */
(function () {
    var helper = window.MyXMLHttpRequestHelper;
    if (!helper) {
        return;
    }
    var count = 0;

    function fire(xhr, type) {
        var handler = xhr['on' + type];
        var event = {type: type, target: xhr, currentTarget: xhr};
        if (typeof handler === 'function') {
            handler.call(xhr, event);
        }
        (xhr._listeners[type] || []).slice().forEach(function (listener) {
            listener.call(xhr, event);
        });
    }

    function EmuXMLHttpRequest() {
        this._name = 'emu_xhr_' + (++count);
        this._native = helper.createRequest(this._name, window.location.href);
        this._state = 0;
        this._listeners = {};
        this.status = 0;
        this.statusText = '';
        this.responseText = '';
        this.response = '';
        this.responseXML = null;
        this.responseType = '';
    }

    EmuXMLHttpRequest._requests = {};
    EmuXMLHttpRequest.UNSENT = 0;
    EmuXMLHttpRequest.OPENED = 1;
    EmuXMLHttpRequest.HEADERS_RECEIVED = 2;
    EmuXMLHttpRequest.LOADING = 3;
    EmuXMLHttpRequest.DONE = 4;

    Object.defineProperty(EmuXMLHttpRequest.prototype, 'readyState', {
        get: function () {
            return this._state < 0 ? 4 : this._state;
        },
        set: function (state) {
            if (state === this._state || this._state === 4 || this._state < 0) {
                return;
            }
            this._state = state;
            if (state === 4) {
                var data = JSON.parse(this._native.__getAllRequestData());
                this.status = data.statusCode;
                this.statusText = data.statusText;
                this.responseText = this._native.getResponseText() || '';
                this.response = this.responseText;
                if (this.responseType === 'json') {
                    try {
                        this.response = JSON.parse(this.responseText);
                    } catch (e) {
                        this.response = null;
                    }
                }
                if (helper.convertAjaxXmlResponse() && /^\s*</.test(this.responseText)) {
                    this.responseXML = new DOMParser().parseFromString(this.responseText, 'text/xml');
                }
            }
            fire(this, 'readystatechange');
            if (state === 4 || state < 0) {
                delete EmuXMLHttpRequest._requests[this._name];
                fire(this, state === 4 ? 'load' : 'error');
                fire(this, 'loadend');
            }
        }
    });

    Object.defineProperty(EmuXMLHttpRequest.prototype, 'withCredentials', {
        get: function () {
            return this._native.getWithCredentials();
        },
        set: function (value) {
            this._native.setWithCredentials(!!value);
        }
    });

    EmuXMLHttpRequest.prototype.open = function (method, url, async, user, password) {
        this._state = 0;
        this._async = async !== false;
        EmuXMLHttpRequest._requests[this._name] = this;
        if (user !== undefined) {
            this._native.open(String(method).toUpperCase(), String(url), this._async, user || '', password || '');
        } else {
            this._native.open(String(method).toUpperCase(), String(url), this._async);
        }
        this.readyState = 1;
    };

    EmuXMLHttpRequest.prototype.send = function (body) {
        this._native.send(body === undefined || body === null ? '' : String(body));
        if (!this._async) {
            this.readyState = this._native.getReadyState();
        }
    };

    EmuXMLHttpRequest.prototype.abort = function () {
        this._native.abort();
    };

    EmuXMLHttpRequest.prototype.setRequestHeader = function (name, value) {
        this._native.setRequestHeader(name, String(value));
    };

    EmuXMLHttpRequest.prototype.overrideMimeType = function (type) {
        this._native.overrideMimeType(type);
    };

    EmuXMLHttpRequest.prototype.getResponseHeader = function (name) {
        return this._native.getResponseHeader(name) || null;
    };

    EmuXMLHttpRequest.prototype.getAllResponseHeaders = function () {
        return this._native.getAllResponseHeaders();
    };

    EmuXMLHttpRequest.prototype.addEventListener = function (type, listener) {
        (this._listeners[type] = this._listeners[type] || []).push(listener);
    };

    EmuXMLHttpRequest.prototype.removeEventListener = function (type, listener) {
        this._listeners[type] = (this._listeners[type] || []).filter(function (each) {
            return each !== listener;
        });
    };

    window.XMLHttpRequest = EmuXMLHttpRequest;
})();
