#!/usr/bin/env python3
"""Stand-in for the finance web site that refdata.ReferenceDataScraper scrapes (its industry list,
industry pages and company profile pages, long gone): serves pages of the shape the scraper parses,
made from the reference data in companies.txt beside this file.

    server.py [PORT]     (default 8599)  ->  http://localhost:PORT/p/industries.html
"""
import html
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "companies.txt")
FIELDS = ["industry", "industry_name", "ticker", "name", "address", "phone", "fax", "email",
          "employees", "officers", "links"]


def load():
    with open(DATA, encoding="utf-8") as f:
        rows = [line.rstrip("\n").split("\t") for line in f if line.strip() and not line.startswith("#")]
    return [dict(zip(FIELDS, row)) for row in rows]


def e(text):
    return html.escape(text, quote=True)


def industries(companies):
    seen = {}
    for c in companies:
        seen.setdefault(c["industry"], c["industry_name"])
    cells = "".join('<tr><td nowrap><a href="/p/%s.html" style="text-decoration:none"><FONT FACE="Arial,Helvetica" size="-1">%s'
                    '</FONT> </a></td></tr>\n' % (e(code), e(name)) for code, name in seen.items())
    return "<html><body><table>\n%s</table></body></html>" % cells


def industry(companies, code):
    members = [c for c in companies if c["industry"] == code]
    if not members:
        return None
    cells = "".join('<tr><td nowrap><a href="/q/pr?s=%s">%s</a> (<a href="/q?s=%s">%s</a>)</td></tr>\n'
                    % (e(c["ticker"]), e(c["name"]), e(c["ticker"]), e(c["ticker"])) for c in members)
    return ("<html><body><table><tr><td nowrap>Sectors &gt; Industry: %s</td></tr>\n%s</table></body></html>"
            % (e(members[0]["industry_name"]), cells))


def profile(companies, ticker):
    found = [c for c in companies if c["ticker"] == ticker]
    if not found:
        return None
    c = found[0]
    address = "".join("%s<br>\n" % e(line) for line in c["address"].split("|"))
    location = ('<td width="270" class="yfnc_modtitlew2"><b>%s</b><br>\n%sPhone: %s<br>\nFax: %s<br>\n'
                'Email: %s<br>\nEmployees (last reported count):%s</td>'
                % (e(c["name"]), address, e(c["phone"]), e(c["fax"]), e(c["email"]), e(c["employees"])))
    officers = "".join('<tr><td class="yfnc_tabledata1"><b>%s</b>, %s<br><small>%s</small></td></tr>\n'
                       % (e(n), e(a), e(t)) for n, a, t in (o.split(";") for o in c["officers"].split("|")))
    links = "".join('<a href="%s">%s</a><br>\n' % (e(u), e(n)) for n, u in (l.split("=", 1) for l in c["links"].split("|")))
    return ("<html><body><table><tr><td><table><tr><td><form action=\"/q/pr\"><input name=\"s\" value=\"%s\"></form></td></tr>"
            "</table></td></tr>\n<tr>%s</tr></table>\n"
            "<table class=\"yfnc_datamodoutline1\"><tr><td><table>\n%s</table></td></tr></table>\n"
            "<table><tr><td>Search Yahoo! for: %s (%s)</td></tr><tr><td>%s</td></tr></table></body></html>"
            % (e(c["ticker"]), location, officers, e(c["name"]), e(c["ticker"]), links))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        companies = load()
        page = None
        if url.path == "/p/industries.html":
            page = industries(companies)
        elif url.path.startswith("/p/") and url.path.endswith(".html"):
            page = industry(companies, url.path[3:-5])
        elif url.path == "/q/pr":
            page = profile(companies, parse_qs(url.query).get("s", [""])[0])
        body = (page or "<html><body>Not found</body></html>").encode("utf-8")
        self.send_response(200 if page else 404)
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8599), Handler).serve_forever()
