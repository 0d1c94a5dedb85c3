#!/usr/bin/env bash
# Runs the start and checks what the jobs give.
run() { mvn -q -B compile exec:java -Dexec.mainClass=net.minecraft -Dexec.args="$*" 2>&1 | sed 's/\x1b\[0m//g'; }
check() { grep -q -- "$1" <<<"$out" && ((++passed)) || { ((++failed)); echo "FAIL: $1"; }; }
passed=0 failed=0
out=$(run example/recipe.json example/grid.json)
check '^ field_40251 true \[class_10300\[width=3'
check '^class_1799.*path=paper.*swiftness'
sed s/swiftness/strength/ example/grid.json >target/grid.json
out=$(run example/recipe.json target/grid.json)
check '^no match'
grep -v '"result"' example/recipe.json >target/recipe.json
out=$(run target/recipe.json example/grid.json)
check 'missing field result'
echo "$passed passed, $failed failed"
((!failed))
