#!/usr/bin/env python3
"""A stand-in for the mission's web API, which can't be had here: it serves under /api/ the four
requests that the app makes, from the records in api_data.json beside it.
Start: python3 stubs/api_server.py [port]   (default 8080)"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'api_data.json'), encoding='utf-8') as f:
    DATA = json.load(f)

USER_KEYS = ('PSUserId', 'DeptId', 'DeptName', 'Role', 'DeptLevelName', 'Name')


def answer(parts):
    """The JSON answer to a path split at '/', after /api/; LookupError for an unknown request."""
    match parts:
        case ['SelectAppDetails', code]:
            return {'VersionCode': int(code)} if int(code) in DATA['VersionCodes'] else None
        case ['SelectDeptLevel']:
            return DATA['DeptLevels']
        case ['SelectDeptByDeptLevelId', level]:
            return [{'Dept_Id': d['Dept_Id'], 'DeptName': d['DeptName']}
                    for d in DATA['Depts'] if d['DeptLevelId'] == int(level)]
        case ['SelectPSUserLogin', tahsil, dept, role, name, password]:
            # The screen sends Tahsil_Id 0: then the tahsil is not matched.
            for u in DATA['Users']:
                if ((int(tahsil) == 0 or u['Tahsil_Id'] == int(tahsil)) and u['DeptId'] == int(dept)
                        and u['RoleId'] == int(role) and u['UserName'] == name and u['Password'] == password):
                    return {k: u[k] for k in USER_KEYS}
            return None
    raise LookupError(parts[0])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = self.path.split('?')[0]
        try:
            if not path.startswith('/api/'):
                raise LookupError(path)
            body = json.dumps(answer([unquote(p) for p in path[len('/api/'):].split('/')]), ensure_ascii=False)
        except LookupError:
            self.send_error(404)
            return
        except ValueError:
            self.send_error(400)
            return
        data = body.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f'API stand-in on http://localhost:{port}/api/')
    ThreadingHTTPServer(('', port), Handler).serve_forever()
