# Unpacks the AARs' classes and makes R and target/app.ap_ with aapt.
set -e
rm -rf target/classes target/test-classes target/aar target/r
mkdir -p target/classes target/r target/aar
res= pkgs=
for aar in target/dependency/*.aar; do
    dir=target/aar/$(basename $aar .aar)
    unzip -q $aar -d $dir
    [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d target/classes
    if [ -d $dir/res/values ]; then
        res="$res -S $dir/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ --extra-packages ${pkgs#:}
