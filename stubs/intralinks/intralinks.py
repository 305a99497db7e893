#!/usr/bin/env python3
"""Stands in for the Intralinks API that IntralinksAPIWrapper calls (see its class comment), on
this machine. Each folder under ROOT is an exchange (workspace); each file below it, at any depth,
is one of its documents. The session is the cookie ssoGlobalSessionID that a login with the one
configured user (email, password, API key) opens and that every other call must send back.

usage: intralinks.py PORT ROOT EMAIL PASSWORD API_KEY
"""
import hashlib
import os
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from xml.sax.saxutils import escape

PORT, ROOT, EMAIL, PASSWORD, API_KEY = int(sys.argv[1]), sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5]
SESSIONS = set()


def ident(path):
    return hashlib.sha1(path.encode("utf-8")).hexdigest()[:16]


def workspaces():
    return {ident(name): name for name in sorted(os.listdir(ROOT)) if os.path.isdir(os.path.join(ROOT, name))}


def documents(workspace):
    """Document id -> (file path, folder path inside the exchange such as "/Reports/")."""
    top = os.path.join(ROOT, workspace)
    found = {}
    for folder, _, files in os.walk(top):
        rel = os.path.relpath(folder, top)
        inside = "/" if rel == "." else "/" + rel.replace(os.sep, "/") + "/"
        for name in sorted(files):
            found[ident(workspace + inside + name)] = (os.path.join(folder, name), inside)
    return found


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body=b"", ctype="text/xml; charset=UTF-8", headers=()):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(body)

    def session(self):
        for part in self.headers.get("Cookie", "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == "ssoGlobalSessionID" and value in SESSIONS:
                return value
        return None

    def do_POST(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        if url.path != "/services/session":
            return self.answer(404)
        if query.get("method") == ["CREATE"]:
            form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8"))
            if [form.get(k, [""])[0] for k in ("email", "password", "apiKey")] != [EMAIL, PASSWORD, API_KEY]:
                return self.answer(401, b"<error>bad credentials</error>")
            sid = secrets.token_hex(16)
            SESSIONS.add(sid)
            return self.answer(200, b"<session/>", headers=[("Set-Cookie", "ssoGlobalSessionID=" + sid + "; Path=/")])
        if query.get("method") == ["DELETE"]:
            SESSIONS.discard(self.session())
            return self.answer(200, b"<session/>")
        return self.answer(400)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if not self.session():
            return self.answer(401, b"<error>no session</error>")
        spaces = workspaces()
        if url.path == "/services/workspaces":
            body = "".join("<workspace><id>%s</id><name>%s</name></workspace>" % (i, escape(n)) for i, n in spaces.items())
            return self.answer(200, ("<workspaces>%s</workspaces>" % body).encode("utf-8"))
        if query.get("workspaceId") not in spaces:
            return self.answer(404, b"<error>no such workspace</error>")
        docs = documents(spaces[query["workspaceId"]])
        if url.path == "/services/documents":
            body = ""
            for i, (path, inside) in docs.items():
                name, ext = os.path.splitext(os.path.basename(path))
                millis = str(int(os.path.getmtime(path) * 1000))
                body += ("<document><id>%s</id><name>%s</name><ext>%s</ext><fullpath>%s</fullpath><lastmodified>%s</lastmodified>"
                         "<timestamp>%s</timestamp><effectivedate>%s</effectivedate></document>"
                         % (i, escape(name), escape(ext), escape(inside), millis, millis, millis))
            return self.answer(200, ("<documents>%s</documents>" % body).encode("utf-8"))
        if url.path == "/services/documents/file" and query.get("documentId") in docs:
            with open(docs[query["documentId"]][0], "rb") as f:
                return self.answer(200, f.read(), "application/octet-stream")
        return self.answer(404)


if __name__ == "__main__":
    os.makedirs(ROOT, exist_ok=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
