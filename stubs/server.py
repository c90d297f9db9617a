# Stand-in for the app's web API (BaseURL.BASE_URL): JSON arrays computed from data.json, files from www/.
import json, mimetypes, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))
TITLES = {c["category_id"]: c["category_title"] for c in DATA["categories"]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = os.path.join(HERE, "www", url.path[1:])
        if url.path == "/games":
            category_id = parse_qs(url.query).get("category_id", [""])[0]
            self.send([dict(g, category_title=TITLES[category_id], game_url="http://%s/%s" % (self.headers["Host"], g["game_url"]))
                       for g in DATA["games"] if g["category_id"] == category_id])
        elif url.path in ("/categories", "/page"):
            self.send(DATA[url.path[1:]])
        elif os.path.isfile(path):
            self.send(open(path, "rb").read(), mimetypes.guess_type(path)[0])
        else:
            self.send_error(404)

    def send(self, body, content_type="application/json; charset=utf-8"):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.end_headers()
        self.wfile.write(body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode())


ThreadingHTTPServer(("localhost", 8097), Handler).serve_forever()
